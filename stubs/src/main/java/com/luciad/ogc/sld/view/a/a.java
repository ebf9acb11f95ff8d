// Stand-in for the framework's SLD styler for Lightspeed layers: it styles objects by an SLD
// FeatureTypeStyle, which it keeps; the stand-in draws nothing.
package com.luciad.ogc.sld.view.a;

import com.luciad.ogc.sld.b.U;
import com.luciad.view.lightspeed.k.c.r;

public class a implements r {

  private final U fStyle;

  public a(U aStyle) {
    fStyle = aStyle;
  }

  /**
   * The FeatureTypeStyle this styler styles by.
   */
  public U eXf() {
    return fStyle;
  }
}
