// Part of the framework stand-in: a GeoJSON feature, a data object with a lon/lat geometry.
package com.luciad.format.geojson;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.LonLatShape;

/**
 * A feature with its "id" and its properties as data properties, and its geometry. It is a shape
 * itself, so that the map can pick it; a feature without geometry is a plain data object instead.
 */
public class GeoJsonFeature extends TLcdDataObject implements LonLatShape {

  private final LonLatShape fGeometry;

  public GeoJsonFeature(TLcdDataType aDataType, LonLatShape aGeometry) {
    super(aDataType);
    fGeometry = aGeometry;
  }

  public i getBounds() {
    return fGeometry.getBounds();
  }

  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    return fGeometry.contains2D(aLon, aLat, aTolerance);
  }
}
