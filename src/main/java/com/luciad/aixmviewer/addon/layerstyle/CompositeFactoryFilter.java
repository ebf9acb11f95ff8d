package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.util.G;

import java.util.List;

/**
 * Accepts an object if any registered factory can create a panel for it; an empty list rejects
 * all.
 */
class CompositeFactoryFilter
    implements G {

  final CompositeLayerStyleCustomizerPanelFactory compositeFactory;

  CompositeFactoryFilter(CompositeLayerStyleCustomizerPanelFactory aCompositeLayerStyleCustomizerPanelFactory) {
    compositeFactory = aCompositeLayerStyleCustomizerPanelFactory;
  }

  @Override
  public boolean accept(Object o) {
    for ( ICustomizerPanelFactory factory : (List<ICustomizerPanelFactory>) (List) compositeFactory.getList() ) {
      if ( factory.canCreateCustomizerPanel( o ) ) {
        return true;
      }
    }
    return false;
  }
}
