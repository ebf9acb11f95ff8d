package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.ogc.sld.b.G;

/**
 * Creates a style from a given symbolizer.
 *
 */
public interface IStyleInitializer<T extends G> {

  /**
   * Creates a style from a given symbolizer.
   * @param aSymbolizer the symbolizer from which the style is created.
   * @param aStyleName the name of the created style
   */
  AbstractGeometryLayerStyle createStyle( T aSymbolizer, String aStyleName );
}
