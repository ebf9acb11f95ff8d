// Part of the framework stand-in: a GeoJSON feature, a data object with a lon/lat geometry.
package com.luciad.format.geojson;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.LonLatShape;

/**
 * A feature with its "id" and its properties as data properties, and its geometry. It is a shape
 * itself, so that the map can pick it.
 */
public class GeoJsonFeature extends TLcdDataObject implements LonLatShape {

  private final LonLatShape fGeometry;

  public GeoJsonFeature(TLcdDataType aDataType, LonLatShape aGeometry) {
    super(aDataType);
    fGeometry = aGeometry;
  }

  /**
   * The geometry, or null for a feature without one.
   */
  public LonLatShape getGeometry() {
    return fGeometry;
  }

  /**
   * The bounds of the geometry, or null without geometry.
   */
  public i getBounds() {
    return fGeometry == null ? null : fGeometry.getBounds();
  }

  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    return fGeometry != null && fGeometry.contains2D(aLon, aLat, aTolerance);
  }
}
