// Part of the framework stand-in: a lon/lat geometry that the map can pick.
package com.luciad.shape.shape2D;

import com.luciad.shape.L;
import com.luciad.shape.h;

public interface LonLatShape extends L, h {

  /**
   * True if the given lon/lat point (degrees) touches this shape, within the given tolerance in
   * degrees (plain Euclidean distance in lon/lat).
   */
  boolean contains2D(double aLon, double aLat, double aTolerance);
}
