/*
 * Filter that accepts an object when at least one factory in the composite's list can create a
 * customizer panel for it.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.util.G;

class CompositeFactoryFilter
    implements G {

  final CompositeLayerStyleCustomizerPanelFactory compositeFactory;

  CompositeFactoryFilter(CompositeLayerStyleCustomizerPanelFactory aCompositeLayerStyleCustomizerPanelFactory) {
    compositeFactory = aCompositeLayerStyleCustomizerPanelFactory;
  }

  @Override
  public boolean accept(Object o) {
    // Stops at the first factory that accepts; with an empty list every object is rejected.
    for ( ICustomizerPanelFactory factory : compositeFactory.getList() ) {
      if ( factory.canCreateCustomizerPanel( o ) ) {
        return true;
      }
    }
    return false;
  }
}
