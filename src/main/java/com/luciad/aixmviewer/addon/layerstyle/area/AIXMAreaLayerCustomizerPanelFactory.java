/*
 * Supplies the area-specific pieces to the generic customizer panel factory. createStyle wraps an
 * SLD style of type U in an AreaLayerStyle, and createPanel builds an
 * AIXMAreaLayerCustomizerPanel. Both overrides delegate to protected methods that return the
 * concrete types, so callers inside the package get AreaLayerStyle and the area panel without
 * casting.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import com.jgoodies.binding.list.ArrayListModel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanelFactory;
import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.ILayeredStyleApplierFactory;
import com.luciad.aixmviewer.addon.layerstyle.IStylableFactory;
import com.luciad.aixmviewer.addon.layerstyle.LayerStylePersister;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.ogc.sld.b.U;
import com.luciad.util.G;

public class AIXMAreaLayerCustomizerPanelFactory
    extends AbstractAIXMLayerCustomizerPanelFactory {

    /**
     * Passes everything to the base factory, which keeps the filter that newCustomizerPanel later
     * reads back through getFilter.
     */
    public AIXMAreaLayerCustomizerPanelFactory(ArrayListModel<AbstractGeometryLayerStyle> stylesList, LayerStylePersister persister, IStylableFactory stylableFactory, G filter, ILayeredStyleApplierFactory styleApplierFactory) {
    super(stylesList, persister, stylableFactory, filter, styleApplierFactory);
  }

  protected AreaLayerStyle newLayerStyle(U style){
    return new AreaLayerStyle(style);
  }

  /**
   * Every panel gets the same filter this factory was built with.
   */
  protected AIXMAreaLayerCustomizerPanel newCustomizerPanel(LayerStylePresentationModel aLayerStylePresentationModel) {
    return new AIXMAreaLayerCustomizerPanel(aLayerStylePresentationModel, getFilter());
  }

  @Override
  protected AbstractGeometryLayerStyle createStyle(U style) {
    return newLayerStyle(style);
  }

  @Override
  protected AbstractAIXMLayerCustomizerPanel createPanel(LayerStylePresentationModel aLayerStylePresentationModel) {
    return newCustomizerPanel(aLayerStylePresentationModel);
  }
}
