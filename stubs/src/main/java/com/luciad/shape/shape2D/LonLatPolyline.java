// Part of the framework stand-in: a lon/lat polyline (a point list).
package com.luciad.shape.shape2D;

import com.luciad.shape.D;
import com.luciad.shape.E;
import com.luciad.shape.i;

import java.util.List;

public class LonLatPolyline implements E, LonLatShape {

  private final LonLatPoint[] fPoints;
  private final K fBounds;

  public LonLatPolyline(List<LonLatPoint> aPoints) {
    if (aPoints.isEmpty()) {
      throw new IllegalArgumentException("A polyline needs at least one point");
    }
    fPoints = aPoints.toArray(new LonLatPoint[0]);
    fBounds = boundsOf(fPoints);
  }

  public int getPointCount() {
    return fPoints.length;
  }

  public D getPoint(int aIndex) {
    return fPoints[aIndex];
  }

  public i getBounds() {
    return (i) fBounds.cloneAs2DEditableBounds();
  }

  /**
   * True if a segment passes within the tolerance of the point.
   */
  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    if (fPoints.length == 1) {
      return fPoints[0].contains2D(aLon, aLat, aTolerance);
    }
    for (int index = 0; index + 1 < fPoints.length; index++) {
      if (segmentDistance(aLon, aLat, fPoints[index], fPoints[index + 1]) <= aTolerance) {
        return true;
      }
    }
    return false;
  }

  static K boundsOf(LonLatPoint[] aPoints) {
    K bounds = new K(aPoints[0].getX(), aPoints[0].getY(), 0, 0);
    for (LonLatPoint point : aPoints) {
      bounds.setTo2DUnion(new K(point.getX(), point.getY(), 0, 0));
    }
    return bounds;
  }

  static double segmentDistance(double aX, double aY, LonLatPoint aStart, LonLatPoint aEnd) {
    double dx = aEnd.getX() - aStart.getX();
    double dy = aEnd.getY() - aStart.getY();
    double lengthSquared = dx * dx + dy * dy;
    double t = lengthSquared == 0 ? 0 : ((aX - aStart.getX()) * dx + (aY - aStart.getY()) * dy) / lengthSquared;
    t = Math.max(0, Math.min(1, t));
    return Math.hypot(aX - (aStart.getX() + t * dx), aY - (aStart.getY() + t * dy));
  }

  @Override
  public String toString() {
    return "LonLatPolyline[" + fPoints.length + " points, " + fBounds + "]";
  }
}
