// Stand-in for the framework's layer factory that makes one layer per model.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.m;

import java.util.Collection;
import java.util.Collections;

public abstract class ALspSingleLayerFactory implements ILspLayerFactory {

  public boolean canCreateLayers(m aModel) {
    return true;
  }

  public abstract p createLayer(m aModel);

  /**
   * The one layer {@link #createLayer} makes, or none if the model is not accepted.
   */
  public Collection<p> createLayers(m aModel) {
    return canCreateLayers(aModel) ? Collections.singletonList(createLayer(aModel)) : Collections.<p>emptyList();
  }
}
