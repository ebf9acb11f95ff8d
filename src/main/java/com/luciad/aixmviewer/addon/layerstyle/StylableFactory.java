/*
 * Turns a layer into an SLDLayerStyled paired with its model's first data type, when the style
 * source yields a style layer for it; otherwise returns null.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.aixmviewer.datatype.DataTypeUtil;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.view.s;

/**
 * Creates a stylable object from a layer.
 */
public class StylableFactory implements IStylableFactory {

  private final com.luciad.lucy.map.k layerStyleSource;

  public StylableFactory(com.luciad.lucy.map.k layerStyleSource) {
    this.layerStyleSource = layerStyleSource;
  }

  @Override
  public IStylable createStylableFromLayer(s aLayer) {
    com.luciad.lucy.map.e.a styleLayer = SLDStyleUtil.getSLDLayerStyle(aLayer, layerStyleSource);
    // A null result here makes LayeredStyleApplier skip the layer.
    if (styleLayer != null) {
      TLcdDataType type = DataTypeUtil.firstDataType(aLayer.getModel());
      return new SLDLayerStyled(styleLayer, type);
    }
    return null;
  }

}
