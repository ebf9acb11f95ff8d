package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.format.raster.aM;
import com.luciad.format.raster.at;
import com.luciad.model.r;
import com.luciad.util.G;
import com.luciad.view.s;

/**
 * A {@link G} that only accepts layers whose model descriptor is neither an {@link at} nor an {@link aM}.
 */
public class NonRasterLayerFilter implements G {
  @Override
  public boolean accept(Object object) {
    if (object instanceof s) {
      s layer = (s) object;
      // Only an s is considered, and its model descriptor decides. Any other object is rejected.
      r descriptor = layer.getModel().getModelDescriptor();
      return !(descriptor instanceof at) && !(descriptor instanceof aM);
    }
    return false;
  }
}
