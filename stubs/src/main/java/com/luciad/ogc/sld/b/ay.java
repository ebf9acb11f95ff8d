// Stand-in for the framework's SLD PointSymbolizer.
package com.luciad.ogc.sld.b;

public class ay extends G {

  private ac fGraphic;

  /**
   * @param aGraphic the graphic; null gives an empty one, so {@link #eUW()} never returns null.
   */
  public ay(ac aGraphic) {
    fGraphic = aGraphic == null ? new ac() : aGraphic;
  }

  public ac eUW() {
    return fGraphic;
  }

  @Override
  public ay clone() {
    ay clone = (ay) super.clone();
    clone.fGraphic = fGraphic.clone();
    return clone;
  }
}
