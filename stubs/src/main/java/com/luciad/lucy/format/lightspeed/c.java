// Stand-in for the framework's Lightspeed format wrapper: it delegates to another format, and its
// subclasses supply the layer factory.
package com.luciad.lucy.format.lightspeed;

import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.p;

public class c extends a {

  private final a fDelegate;

  public c(a aDelegate) {
    fDelegate = aDelegate;
  }

  public boolean isLayerOfFormat(p aLayer) {
    return fDelegate.isLayerOfFormat(aLayer);
  }

  public boolean isModelOfFormat(m aModel) {
    return fDelegate.isModelOfFormat(aModel);
  }

  /**
   * The delegate's layer factory.
   */
  protected ILspLayerFactory createLayerFactory() {
    return fDelegate.getLayerFactory();
  }
}
