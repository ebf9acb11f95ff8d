// Part of the framework stand-in: a lon/lat point (x = lon, y = lat, in degrees).
package com.luciad.shape.shape2D;

import com.luciad.shape.D;
import com.luciad.shape.i;

public class LonLatPoint implements D, LonLatShape {

  private final double fLon;
  private final double fLat;

  public LonLatPoint(double aLon, double aLat) {
    fLon = aLon;
    fLat = aLat;
  }

  public double getX() {
    return fLon;
  }

  public double getY() {
    return fLat;
  }

  public i getBounds() {
    return new K(fLon, fLat, 0, 0);
  }

  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    return Math.hypot(aLon - fLon, aLat - fLat) <= aTolerance;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof LonLatPoint && ((LonLatPoint) aObject).fLon == fLon && ((LonLatPoint) aObject).fLat == fLat;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(fLon) * 31 + Double.hashCode(fLat);
  }

  @Override
  public String toString() {
    return "(" + fLon + ", " + fLat + ")";
  }
}
