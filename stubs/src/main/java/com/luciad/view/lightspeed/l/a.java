// Stand-in for the framework's Lightspeed balloon manager: it places a balloon of the given size
// at the hot point, to its left or right.
package com.luciad.view.lightspeed.l;

import com.luciad.view.lightspeed.k_2;
import com.luciad.view.swing.ALcdBalloonManager;
import com.luciad.view.swing.ILcdBalloonContentProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class a extends ALcdBalloonManager {

  private final k_2 fView;

  public a(k_2 aView, Container aContainer, Object aSensitiveComponent, ILcdBalloonContentProvider aContentProvider) {
    fView = aView;
  }

  protected Rectangle a(com.luciad.view.swing.a aBalloon, Rectangle aBalloonViewBounds, boolean aShowToTheLeft, Point aHotPoint,
                        boolean aKeepPreviousPosition, Dimension aLayerControlSize) {
    int x = aShowToTheLeft ? aHotPoint.x - aBalloonViewBounds.width : aHotPoint.x;
    return new Rectangle(x, aHotPoint.y - aBalloonViewBounds.height, aBalloonViewBounds.width, aBalloonViewBounds.height);
  }

  public k_2 getView() {
    return fView;
  }
}
