package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.lucy.gui.a.j;
import com.luciad.lucy.gui.a.o;

/**
 * Applies the changes of the panels set to the default style before those of the other panels.
 */
class CompositeLayerStylePanel
    extends o {

  final CompositeLayerStyleCustomizerPanelFactory compositeFactory;

  CompositeLayerStylePanel(CompositeLayerStyleCustomizerPanelFactory aCompositeLayerStyleCustomizerPanelFactory,
                           String aName) {
    super( aName );
    compositeFactory = aCompositeLayerStyleCustomizerPanelFactory;
  }

  /**
   * Two passes apply every panel once, with default-style panels always before the others.
   */
  @Override
  public boolean applyChanges() {
    // apply default styles first..
    for ( j panel : getCustomizerPanels() ) {
      // Every customizer panel must be an AbstractAIXMLayerCustomizerPanel, or this cast throws.
      AbstractAIXMLayerCustomizerPanel aixmPanel = (AbstractAIXMLayerCustomizerPanel) panel;
      if ( aixmPanel.isSetToDefaultStyle() ) {
        panel.applyChanges();
      }
    }

    // then apply non default styles..
    for ( j panel : getCustomizerPanels() ) {
      AbstractAIXMLayerCustomizerPanel aixmPanel = (AbstractAIXMLayerCustomizerPanel) panel;
      if ( !aixmPanel.isSetToDefaultStyle() ) {
        panel.applyChanges();
      }
    }
    // Reports success whatever the individual panels returned.
    return true;
  }
}
