// Part of the framework stand-in: an AMXM 2.0 feature, a data object with a lon/lat geometry.
package com.luciad.format.amxm20.a;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.aq;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.LonLatShape;

/**
 * A feature of one of the {@link aU} types, with its properties and its geometry (the first GML
 * geometry of the feature). It is a shape itself, so that the map can pick it; a feature without
 * geometry is a plain data object instead.
 */
public class AMXMFeature extends TLcdDataObject implements LonLatShape {

  private final LonLatShape fGeometry;

  public AMXMFeature(TLcdDataType aDataType, LonLatShape aGeometry) {
    super(aDataType);
    fGeometry = aGeometry;
  }

  public i getBounds() {
    return fGeometry.getBounds();
  }

  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    return fGeometry.contains2D(aLon, aLat, aTolerance);
  }

  @Override
  public String toString() {
    Object identifier = getValue(aq.IDENTIFIER_PROPERTY);
    return getDataType().getDisplayName() + (identifier == null ? "" : " " + identifier);
  }
}
