// Part of the framework stand-in: the CssParameters of an SLD stroke or fill.
package com.luciad.ogc.sld.b;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

abstract class CssParameters implements Cloneable {

  private LinkedHashMap<String, au> fParameters = new LinkedHashMap<>();

  /**
   * Sets CssParameter {@code aName}; a null value removes it.
   */
  public void a(String aName, au aValue) {
    if (aValue == null) {
      fParameters.remove(aName);
    } else {
      fParameters.put(aName, aValue);
    }
  }

  /**
   * @return the value of CssParameter {@code aName}, or null if it was never set.
   */
  public au QR(String aName) {
    return fParameters.get(aName);
  }

  /**
   * @return the names of the CssParameters that are set, in the order they were first set.
   */
  public List<String> getParameterNames() {
    return new ArrayList<>(fParameters.keySet());
  }

  @Override
  protected CssParameters clone() {
    try {
      CssParameters clone = (CssParameters) super.clone();
      clone.fParameters = new LinkedHashMap<>(fParameters);
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
