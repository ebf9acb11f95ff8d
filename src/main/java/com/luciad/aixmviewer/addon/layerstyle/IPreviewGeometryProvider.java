package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.aJ;

/**
 * Bean which provides a geometry used for the preview for the given parameters.
 *
 */
public interface IPreviewGeometryProvider {

  /**
   * Provides a single preview geometry for the given parameters.
   *
   * @param aRule the rule for which the preview geometry is provided.
   * @param aSymbolizer the symbolizer to use when painting the preview geometry.
   * @param aModel the model in which the preview is shown.
   */
  com.luciad.shape.h getPreviewElement( aJ aRule,
                                        G aSymbolizer,
                                        com.luciad.model.m aModel );
}
