// Part of the framework stand-in: a lon/lat polygon given by its outer ring (a point list).
package com.luciad.shape.shape2D;

import com.luciad.shape.D;
import com.luciad.shape.E;
import com.luciad.shape.i;

import java.util.ArrayList;
import java.util.List;

public class LonLatPolygon implements E, LonLatShape {

  private final LonLatPoint[] fPoints;
  private final K fBounds;

  /**
   * A closing point equal to the first one is dropped; the ring is closed implicitly.
   */
  public LonLatPolygon(List<LonLatPoint> aRing) {
    List<LonLatPoint> ring = new ArrayList<>(aRing);
    if (ring.size() > 1 && ring.get(0).equals(ring.get(ring.size() - 1))) {
      ring.remove(ring.size() - 1);
    }
    if (ring.isEmpty()) {
      throw new IllegalArgumentException("A polygon needs at least one point");
    }
    fPoints = ring.toArray(new LonLatPoint[0]);
    fBounds = LonLatPolyline.boundsOf(fPoints);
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
   * True if the point lies inside the ring (even-odd rule) or within the tolerance of its edges.
   */
  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    boolean inside = false;
    for (int index = 0, previous = fPoints.length - 1; index < fPoints.length; previous = index++) {
      LonLatPoint a = fPoints[index];
      LonLatPoint b = fPoints[previous];
      if (LonLatPolyline.segmentDistance(aLon, aLat, b, a) <= aTolerance) {
        return true;
      }
      if ((a.getY() > aLat) != (b.getY() > aLat)
          && aLon < (b.getX() - a.getX()) * (aLat - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
        inside = !inside;
      }
    }
    return inside;
  }

  @Override
  public String toString() {
    return "LonLatPolygon[" + fPoints.length + " points, " + fBounds + "]";
  }
}
