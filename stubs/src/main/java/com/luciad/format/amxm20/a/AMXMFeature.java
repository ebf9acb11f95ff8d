// Part of the framework stand-in: an AMXM 2.0 feature, a data object with a lon/lat geometry.
package com.luciad.format.amxm20.a;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.aq;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.LonLatShape;

/**
 * A feature of one of the {@link aU} types, with its properties and its geometry (the first GML
 * geometry of the feature). It is a shape itself, so that the map can pick it.
 */
public class AMXMFeature extends TLcdDataObject implements LonLatShape {

  private LonLatShape fGeometry;

  public AMXMFeature(TLcdDataType aDataType) {
    super(aDataType);
  }

  /**
   * The geometry, or null for a feature without one.
   */
  public LonLatShape getGeometry() {
    return fGeometry;
  }

  public void setGeometry(LonLatShape aGeometry) {
    fGeometry = aGeometry;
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

  @Override
  public String toString() {
    Object identifier = getValue(aq.IDENTIFIER_PROPERTY);
    return getDataType().getDisplayName() + (identifier == null ? "" : " " + identifier);
  }
}
