/*
 * Presents a style layer and a data type as an IStylable. createStyleClone clones the style found
 * for the type, or returns null. setStyle adds a style to the layer's dbe() collection.
 * resetStyling removes the style stored under the type's full name.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.b.U;

public class SLDLayerStyled implements IStylable {

  private com.luciad.lucy.map.e.a styleLayer;
  private TLcdDataType dataType;

  public SLDLayerStyled(com.luciad.lucy.map.e.a styleLayer, TLcdDataType aDataType) {
    this.styleLayer = styleLayer;
    dataType = aDataType;
  }

  @Override
  public U createStyleClone() {
    U sldStyle = SLDStyleUtil.findStyleForType(dataType, styleLayer);
    if (sldStyle != null) {
      return sldStyle.clone();
    }
    return null;
  }

  @Override
  public void setStyle(U aStyle) {
    styleLayer.dbe().add(aStyle);
  }

  @Override
  public void resetStyling() {
    U style = styleLayer.FH(dataType.getName());
    if (style != null) {
      styleLayer.dbe().remove(style);
    }
  }

}
