// Part of the framework stand-in: an SLD TextSymbolizer, a label made of a property's value.
package com.luciad.internal.ogc.sld.lightspeed;

import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.Z;

import java.util.Map;

public class SLDTextSymbolizer extends G {

  private final String fLabelPropertyName;

  /**
   * @param aLabelPropertyName the property whose value is the label, or null
   * @param aFontParameters    the Font's CssParameters by name
   * @param aFill              the Fill of the text, or null
   */
  public SLDTextSymbolizer(String aLabelPropertyName, Map<String, String> aFontParameters, Z aFill) {
    fLabelPropertyName = aLabelPropertyName;
  }

  public String getLabelPropertyName() {
    return fLabelPropertyName;
  }
}
