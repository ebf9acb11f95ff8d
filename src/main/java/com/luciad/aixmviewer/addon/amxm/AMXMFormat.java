/*
 * Plugs AMXM models into the viewer: a model counts as AMXM only when its descriptor is an es,
 * decoding goes through an AMXMModelTreeDecoder wrapped in TLinStatusSourceModelDecoder, and every
 * layer and model gets the constant types 1 and 2 from LayerTypeProvider and ContentTypeProvider.
 * No GXY layer factory is supplied.
 */
package com.luciad.aixmviewer.addon.amxm;

import com.luciad.format.amxm20.a.es;
import com.luciad.internal.lucy.format.style.TLinStatusSourceModelDecoder;
import com.luciad.lucy.model.f;
import com.luciad.lucy.util.e.a_2;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;
import com.luciad.view.gxy.ILcdGXYLayerFactory;

/**
 * Complements the AMXM format support.
 */
class AMXMFormat extends com.luciad.lucy.format.a {

  AMXMFormat(com.luciad.lucy.d aLucyEnv, String aLongPrefix, String aShortPrefix, a_2 aPreferences) {
    // The short prefix is passed twice, both as the prefix and as the last argument.
    super(aLucyEnv, aLongPrefix, aShortPrefix, aPreferences, aShortPrefix);
  }

  /**
   * A null model is rejected before its descriptor is read.
   */
  public boolean isModelOfFormat(m aModel) {
    return aModel != null && aModel.getModelDescriptor() instanceof es;
  }


  protected ILcdGXYLayerFactory createGXYLayerFactory() {
    return null;
  }

  protected com.luciad.lucy.map.d createGXYLayerTypeProvider() {
    return new LayerTypeProvider(this);
  }

  protected f createModelContentTypeProvider() {
    return new ContentTypeProvider(this);
  }

  protected ILcdModelDecoder[] createModelDecoders() {
    return new ILcdModelDecoder[]{new TLinStatusSourceModelDecoder(new AMXMModelTreeDecoder())};
  }
}
