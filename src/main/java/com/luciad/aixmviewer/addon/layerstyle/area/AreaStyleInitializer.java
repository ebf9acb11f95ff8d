/*
 * Creates an AreaLayerStyle from an aC symbolizer and a name by passing both to the matching
 * AreaLayerStyle constructor.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IStyleInitializer;
import com.luciad.ogc.sld.b.aC;

public class AreaStyleInitializer
    implements IStyleInitializer<aC> {

  @Override
  public AbstractGeometryLayerStyle createStyle(aC aSymbolizer, String aName) {
    return new AreaLayerStyle(aSymbolizer, aName);
  }
}
