// Stand-in for the framework's SLD PolygonSymbolizer.
package com.luciad.ogc.sld.b;

public class aC extends G {

  private aT fStroke;
  private Z fFill;

  /**
   * @param aStroke the outline, or null
   * @param aFill   the fill, or null
   */
  public aC(aT aStroke, Z aFill) {
    fStroke = aStroke;
    fFill = aFill;
  }

  public aT eUR() {
    return fStroke;
  }

  public Z eUM() {
    return fFill;
  }

  /**
   * Sets the fill; null removes it.
   */
  public void c(Z aFill) {
    fFill = aFill;
  }

  @Override
  public aC clone() {
    aC clone = (aC) super.clone();
    clone.fStroke = fStroke == null ? null : fStroke.clone();
    clone.fFill = fFill == null ? null : fFill.clone();
    return clone;
  }
}
