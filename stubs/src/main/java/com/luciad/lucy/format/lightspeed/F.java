// Stand-in for the framework's Lightspeed format for the models that a filter accepts; the model
// side (the decoders) is that of the format add-on registered for those models.
package com.luciad.lucy.format.lightspeed;

import com.luciad.lucy.d;
import com.luciad.lucy.util.e.a_2;
import com.luciad.model.m;
import com.luciad.util.G;
import com.luciad.view.lightspeed.layer.p;

public class F extends a {

  private final G<m> fModelFilter;

  /**
   * @param aModelFilter accepts the models of the format
   *                     (the environment, prefixes and preferences are not needed by the stand-in)
   */
  public F(d aLucyEnv, String aLongPrefix, String aShortPrefix, a_2 aPreferences, G<m> aModelFilter) {
    fModelFilter = aModelFilter;
  }

  /**
   * True for the models the filter accepts.
   */
  public boolean isModelOfFormat(m aModel) {
    return fModelFilter.accept(aModel);
  }

  /**
   * True for a layer whose model is one of the format's.
   */
  public boolean isLayerOfFormat(p aLayer) {
    return aLayer != null && isModelOfFormat(aLayer.getModel());
  }
}
