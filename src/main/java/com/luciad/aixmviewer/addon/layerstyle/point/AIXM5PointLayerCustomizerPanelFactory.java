/*
 * Supplies the point-specific pieces to AbstractAIXMLayerCustomizerPanelFactory. It reads an SLD
 * style into a PointLayerStyle, and it builds an AIXM5PointLayerCustomizerPanel for a presentation
 * model, passing the filter returned by getFilter. The constructor forwards all five arguments
 * unchanged to the superclass.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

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

/**
 * Implementation of AbstractAIXMLayerCustomizerPanelFactory that creates the point AbstractAIXMLayerCustomizerPanel
 *
 */
public class AIXM5PointLayerCustomizerPanelFactory extends AbstractAIXMLayerCustomizerPanelFactory {
  public AIXM5PointLayerCustomizerPanelFactory(ArrayListModel<AbstractGeometryLayerStyle> aStyles, LayerStylePersister aLayerStylePersister, IStylableFactory aStylableFactory, G aFilter, ILayeredStyleApplierFactory aLayeredStyleApplierFactory) {
    super(aStyles, aLayerStylePersister, aStylableFactory,aFilter ,aLayeredStyleApplierFactory);
  }

  @Override
  protected AbstractGeometryLayerStyle createStyle(U aSLDStyle) {
    // PointLayerStyle reads the size and the mark color from this SLD style, falling back to white
    // when no mark yields a color.
    return new PointLayerStyle(aSLDStyle);
  }

  @Override
  protected AbstractAIXMLayerCustomizerPanel createPanel(LayerStylePresentationModel aLayerStylePresentationModel) {
    // Each call makes a new panel, filtered by whatever getFilter returns at that moment.
    return new AIXM5PointLayerCustomizerPanel(aLayerStylePresentationModel, getFilter());
  }
}
