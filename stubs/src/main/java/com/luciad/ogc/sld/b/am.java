// Stand-in for the framework's SLD LineSymbolizer.
package com.luciad.ogc.sld.b;

public class am extends G {

  private aT fStroke;

  /**
   * @param aStroke the stroke, or null
   */
  public am(aT aStroke) {
    fStroke = aStroke;
  }

  public aT eUR() {
    return fStroke;
  }

  @Override
  public am clone() {
    am clone = (am) super.clone();
    clone.fStroke = fStroke == null ? null : fStroke.clone();
    return clone;
  }
}
