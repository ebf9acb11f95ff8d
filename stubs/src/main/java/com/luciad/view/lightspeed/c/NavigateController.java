// Part of the framework stand-in: pans the view by dragging and zooms it with the mouse wheel.
package com.luciad.view.lightspeed.c;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

public class NavigateController extends BaseController {

  private Point2D fDragStart;

  @Override
  public void mousePressed(MouseEvent aEvent) {
    fDragStart = SwingUtilities.isLeftMouseButton(aEvent) ? getView().toWorldPoint(aEvent.getX(), aEvent.getY()) : null;
  }

  @Override
  public void mouseDragged(MouseEvent aEvent) {
    if (fDragStart != null) {
      Point2D now = getView().toWorldPoint(aEvent.getX(), aEvent.getY());
      Point2D center = getView().getCenter();
      getView().centerOn(center.getX() - (now.getX() - fDragStart.getX()), center.getY() - (now.getY() - fDragStart.getY()));
    }
  }

  @Override
  public void mouseWheelMoved(MouseWheelEvent aEvent) {
    getView().zoom(Math.pow(1.2, -aEvent.getWheelRotation()));
  }
}
