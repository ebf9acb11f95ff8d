package com.luciad.aixmviewer.addon.amxm;

import com.luciad.view.gxy.A;

/**
 * Provides the layer type of the AMXM layers.
 *
 */
class LayerTypeProvider implements com.luciad.lucy.map.d {
  final AMXMFormat format;

  LayerTypeProvider(AMXMFormat format) {
    this.format = format;
  }

  @Override
  public int getGXYLayerType(A aLayer) {
    // Every layer gets type 1, whatever its content.
    return 1;
  }
}
