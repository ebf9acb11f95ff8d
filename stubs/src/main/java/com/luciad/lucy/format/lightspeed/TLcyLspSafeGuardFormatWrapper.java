// Stand-in for the framework's safe-guard wrapper around a Lightspeed format.
package com.luciad.lucy.format.lightspeed;

import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.p;

import java.util.Collection;
import java.util.Collections;

public class TLcyLspSafeGuardFormatWrapper extends c {

  public TLcyLspSafeGuardFormatWrapper(a aDelegate) {
    super(aDelegate);
  }

  /**
   * The delegate's layer factory, asked only about models of the format (and never about null);
   * it gives an empty collection instead of null. Null if the delegate has no layer factory.
   */
  protected ILspLayerFactory createLayerFactory() {
    ILspLayerFactory delegate = super.createLayerFactory();
    if (delegate == null) {
      return null;
    }
    return new ILspLayerFactory() {
      public boolean canCreateLayers(m aModel) {
        return aModel != null && isModelOfFormat(aModel) && delegate.canCreateLayers(aModel);
      }

      public Collection<p> createLayers(m aModel) {
        if (!canCreateLayers(aModel)) {
          return Collections.emptyList();
        }
        Collection<p> layers = delegate.createLayers(aModel);
        return layers == null ? Collections.emptyList() : layers;
      }
    };
  }
}
