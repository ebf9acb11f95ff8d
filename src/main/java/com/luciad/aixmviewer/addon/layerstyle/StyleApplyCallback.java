/*
 * Callback that, for each layer it is run with, asks the layered style applier to apply the one
 * style captured at construction to that layer.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.view.gxy.A;
import com.luciad.view.gxy.a.a;

class StyleApplyCallback implements a {

  final IGeometryLayerStyle style;
  final LayeredStyleApplier applier;

  StyleApplyCallback(LayeredStyleApplier anApplier, IGeometryLayerStyle aStyle) {
    applier = anApplier;
    style = aStyle;
  }

  public void run(A layer) {
    applier.applyStyleToLayer( layer, style ) ;
  }
}
