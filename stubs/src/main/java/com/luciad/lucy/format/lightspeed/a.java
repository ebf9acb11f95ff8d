// Stand-in for the framework's Lightspeed format: the layer factory for a kind of data and the
// tests that tell its models and layers from others.
package com.luciad.lucy.format.lightspeed;

import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.p;

public abstract class a {

  private ILspLayerFactory fLayerFactory;

  /**
   * Whether the layer was made by this format.
   */
  public abstract boolean isLayerOfFormat(p aLayer);

  /**
   * Whether the model is one of this format's; none by default.
   */
  public boolean isModelOfFormat(m aModel) {
    return false;
  }

  /**
   * The layer factory; null (the default) means the format makes no layers.
   */
  protected ILspLayerFactory createLayerFactory() {
    return null;
  }

  /**
   * The layer factory, made once by {@link #createLayerFactory()}.
   */
  public synchronized ILspLayerFactory getLayerFactory() {
    if (fLayerFactory == null) {
      fLayerFactory = createLayerFactory();
    }
    return fLayerFactory;
  }
}
