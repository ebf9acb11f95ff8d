// Stand-in for the framework's lon/lat bounds (longitudes are not wrapped at the date line).
package com.luciad.shape.shape2D;

import com.luciad.shape.D;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.i;

public class K implements ILcd2DEditableBounds, i {

  private double fLon;
  private double fLat;
  private double fWidth;
  private double fHeight;

  public K(double aLon, double aLat, double aWidth, double aHeight) {
    fLon = aLon;
    fLat = aLat;
    fWidth = aWidth;
    fHeight = aHeight;
  }

  public D getLocation() {
    return new LonLatPoint(fLon, fLat);
  }

  public double getWidth() {
    return fWidth;
  }

  public double getHeight() {
    return fHeight;
  }

  public ILcd2DEditableBounds cloneAs2DEditableBounds() {
    return new K(fLon, fLat, fWidth, fHeight);
  }

  public void setTo2DUnion(ILcdBounds aBounds) {
    double minX = Math.min(fLon, aBounds.getLocation().getX());
    double minY = Math.min(fLat, aBounds.getLocation().getY());
    double maxX = Math.max(fLon + fWidth, aBounds.getLocation().getX() + aBounds.getWidth());
    double maxY = Math.max(fLat + fHeight, aBounds.getLocation().getY() + aBounds.getHeight());
    fLon = minX;
    fLat = minY;
    fWidth = maxX - minX;
    fHeight = maxY - minY;
  }

  @Override
  public String toString() {
    return "K[lon " + fLon + ", lat " + fLat + ", width " + fWidth + ", height " + fHeight + "]";
  }
}
