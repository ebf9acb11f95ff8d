// Stand-in for the framework's SLD fill: CssParameters and an optional GraphicFill.
package com.luciad.ogc.sld.b;

public class Z extends CssParameters {

  private ac fGraphicFill;

  public Z() {
  }

  /**
   * @param aGraphicFill the graphic of the GraphicFill, or null
   * @param aFill        the {@code fill} parameter, or null
   * @param aFillOpacity the {@code fill-opacity} parameter, or null
   */
  public Z(ac aGraphicFill, au aFill, au aFillOpacity) {
    fGraphicFill = aGraphicFill;
    a("fill", aFill);
    a("fill-opacity", aFillOpacity);
  }

  /**
   * @return the graphic of the GraphicFill, or null if there is none.
   */
  public ac getGraphicFill() {
    return fGraphicFill;
  }

  @Override
  public Z clone() {
    Z clone = (Z) super.clone();
    clone.fGraphicFill = fGraphicFill == null ? null : fGraphicFill.clone();
    return clone;
  }
}
