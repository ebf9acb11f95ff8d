package com.luciad.aixmviewer.config.display;

import com.luciad.format.aixm51.model.g;
import com.luciad.view.s;
import com.luciad.view.t;

public class AixmFilters {

  /**
   * Decides only by the type of the layer's model descriptor.
   */
  public boolean isAixmLayer(s aLayer) {
    return aLayer.getModel().getModelDescriptor() instanceof g;
  }

  /**
   * Stricter than isAixmLayer, because the layer must also be a t.
   */
  public boolean isAixmLayerGroup(s aLayer) {
    return aLayer instanceof t &&
            isAixmLayer(aLayer);
  }


}
