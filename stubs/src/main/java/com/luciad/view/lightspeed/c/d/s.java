// Stand-in for the framework's select input at a view point.
package com.luciad.view.lightspeed.c.d;

import java.awt.Point;

public class s extends a {

  public s(Point aPoint) {
    super(aPoint);
  }
}
