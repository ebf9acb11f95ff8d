/*
 * Creates a LineLayerStyle from one line symbolizer and a style name, reading the stroke color and
 * width from that symbolizer alone; when no width is found, the width becomes 0.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IStyleInitializer;
import com.luciad.ogc.sld.b.am;

/**
 * Implementation of an IStyleInitializer of a LineLayerStyle
 *
 */
public class LineStyleInitializer implements IStyleInitializer<am> {

  @Override
  public AbstractGeometryLayerStyle createStyle(am aLineSymbolizer, String aStyleName) {
    return new LineLayerStyle(aLineSymbolizer,
                              aStyleName);
  }
}
