// Part of the framework stand-in: a shapefile record, its .dbf attributes as data-object
// properties and its geometry as lon/lat shapes.
package com.luciad.format.shp;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.K;
import com.luciad.shape.shape2D.LonLatShape;

import java.util.List;

/**
 * A point record has one {@code LonLatPoint}; a polyline record one {@code LonLatPolyline} per
 * part; a polygon record one {@code LonLatPolygon} per ring (holes are not cut out). A null
 * record has no shapes and no bounds.
 */
public class SHPFeature extends TLcdDataObject implements LonLatShape {

  private final List<LonLatShape> fShapes;

  public SHPFeature(TLcdDataType aDataType, List<LonLatShape> aShapes) {
    super(aDataType);
    fShapes = List.copyOf(aShapes);
  }

  /**
   * The union of the bounds of the shapes, or null without shapes.
   */
  public i getBounds() {
    K union = null;
    for (LonLatShape shape : fShapes) {
      i bounds = shape.getBounds();
      if (union == null) {
        union = new K(bounds.getLocation().getX(), bounds.getLocation().getY(), bounds.getWidth(), bounds.getHeight());
      } else {
        union.setTo2DUnion(bounds);
      }
    }
    return union;
  }

  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    for (LonLatShape shape : fShapes) {
      if (shape.contains2D(aLon, aLat, aTolerance)) {
        return true;
      }
    }
    return false;
  }
}
