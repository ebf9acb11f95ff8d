/*
 * Creates a LayeredStyleApplier for a given layer container and data type, passing along the one
 * stylable factory and asynchronous layer access it was built with, so every applier it makes
 * shares them.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.view.u;

public class LayeredStyleApplierFactory implements ILayeredStyleApplierFactory {

  private final IStylableFactory stylableFactory;
  private final com.luciad.lucy.map.asynchronous.a asynchronousLayerAccess;

  public LayeredStyleApplierFactory(IStylableFactory aStylableFactory, com.luciad.lucy.map.asynchronous.a aAsynchronousLayerAccess) {
    stylableFactory = aStylableFactory;
    asynchronousLayerAccess = aAsynchronousLayerAccess;
  }

  @Override
  public ILayeredStyleApplier createLayeredStyleApplier(u aLayerContainer, TLcdDataType aDataType) {
    return new LayeredStyleApplier(aLayerContainer, stylableFactory, aDataType, asynchronousLayerAccess);
  }

}
