// Stand-in for the framework's SLD stroke: CssParameters and an optional GraphicStroke.
package com.luciad.ogc.sld.b;

public class aT extends CssParameters {

  private ac fGraphicStroke;

  public aT() {
  }

  public aT(ac aGraphicStroke) {
    fGraphicStroke = aGraphicStroke;
  }

  /**
   * @return the graphic of the GraphicStroke, or null if there is none.
   */
  public ac eVi() {
    return fGraphicStroke;
  }

  @Override
  public aT clone() {
    aT clone = (aT) super.clone();
    clone.fGraphicStroke = fGraphicStroke == null ? null : fGraphicStroke.clone();
    return clone;
  }
}
