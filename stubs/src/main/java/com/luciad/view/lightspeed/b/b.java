// Stand-in for the framework's transformation between world and view coordinates: the view's
// linear lon/lat to pixel mapping (y pointing up).
package com.luciad.view.lightspeed.b;

import com.luciad.shape.b.v;
import com.luciad.view.lightspeed.LspView;

import java.awt.geom.Point2D;

public class b {

  private final LspView fView;

  public b(LspView aView) {
    fView = aView;
  }

  /**
   * The view bounds (pixels, y up from the bottom edge) of lon/lat world bounds.
   */
  public void g(v aWorldBounds, v aViewBoundsOut) {
    double x = aWorldBounds.getLocation().getX();
    double y = aWorldBounds.getLocation().getY();
    Point2D min = fView.toViewPoint(x, y);
    Point2D max = fView.toViewPoint(x + aWorldBounds.getWidth(), y + aWorldBounds.getHeight());
    aViewBoundsOut.setTo3D(min.getX(), getHeight() - min.getY(), 0, max.getX() - min.getX(), min.getY() - max.getY(), 0);
  }

  public int getHeight() {
    return fView.fpi().getHeight();
  }
}
