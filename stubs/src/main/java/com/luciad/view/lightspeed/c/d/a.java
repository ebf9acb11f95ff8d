// Stand-in for the framework's select input: what the user did to select.
package com.luciad.view.lightspeed.c.d;

import java.awt.Point;

public class a {

  private final Point fPoint;

  public a(Point aPoint) {
    fPoint = aPoint;
  }

  public Point getPoint() {
    return fPoint;
  }
}
