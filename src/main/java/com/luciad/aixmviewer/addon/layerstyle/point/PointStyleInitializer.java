/*
 * Creates a PointLayerStyle from one point symbolizer and a style name, reading size and color
 * from that symbolizer alone. A missing size becomes 0 and a missing color becomes white.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IStyleInitializer;
import com.luciad.ogc.sld.b.ay;

/**
 * Implementation of an IStyleInitializer of a PointLayerStyle
 *
 */
public class PointStyleInitializer implements IStyleInitializer<ay> {

  @Override
  public AbstractGeometryLayerStyle createStyle(ay aPointSymbolizer, String aStyleName) {
    return new PointLayerStyle(aStyleName, aPointSymbolizer);
  }
}
