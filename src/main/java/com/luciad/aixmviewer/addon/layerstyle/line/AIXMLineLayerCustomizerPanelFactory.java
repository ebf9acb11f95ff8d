/*
 * Supplies the line-specific pieces to AbstractAIXMLayerCustomizerPanelFactory. It turns an SLD
 * style object into a LineLayerStyle, and it builds an AIXMLineLayerCustomizerPanel for a
 * presentation model, handing that panel the filter returned by getFilter. The constructor
 * forwards all five arguments unchanged to the superclass, so this class keeps no state of its
 * own.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import com.jgoodies.binding.list.ArrayListModel;
import com.luciad.aixmviewer.addon.layerstyle.AIXMStyleableLayerFilter;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanelFactory;
import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.ILayeredStyleApplierFactory;
import com.luciad.aixmviewer.addon.layerstyle.IStylableFactory;
import com.luciad.aixmviewer.addon.layerstyle.LayerStylePersister;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.ogc.sld.b.U;

/**
 * Implementation of AbstractAIXMLayerCustomizerPanelFactory that creates the line AbstractAIXMLayerCustomizerPanel
 *
 */
public class AIXMLineLayerCustomizerPanelFactory extends AbstractAIXMLayerCustomizerPanelFactory {
  /**
   * The filter is typed here as AIXMStyleableLayerFilter. The panel later receives whatever
   * getFilter returns.
   */
  public AIXMLineLayerCustomizerPanelFactory(ArrayListModel<AbstractGeometryLayerStyle> aStyles, LayerStylePersister aLayerStylePersister, IStylableFactory aStylableFactory, AIXMStyleableLayerFilter aStyleableLayerFilter, ILayeredStyleApplierFactory aLayeredStyleApplierFactory) {
    super(aStyles, aLayerStylePersister, aStylableFactory, aStyleableLayerFilter,aLayeredStyleApplierFactory);
  }

  @Override
  protected AbstractGeometryLayerStyle createStyle(U aSLDStyle) {
    // LineLayerStyle reads the stroke color and width from this SLD style for its fixed symbolizer
    // class.
    return new LineLayerStyle(aSLDStyle);
  }

  @Override
  protected AbstractAIXMLayerCustomizerPanel createPanel(LayerStylePresentationModel aLayerStylePresentationModel) {
    // Each call makes a new panel. The filter is fetched from the superclass at the moment of the
    // call.
    return new AIXMLineLayerCustomizerPanel(aLayerStylePresentationModel, getFilter());
  }
}
