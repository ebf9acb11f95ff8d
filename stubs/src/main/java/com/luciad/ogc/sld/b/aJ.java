// Stand-in for the framework's SLD rule: a list of symbolizers.
package com.luciad.ogc.sld.b;

import java.util.ArrayList;
import java.util.List;

public class aJ implements Cloneable {

  private List<G> fSymbolizers;

  public aJ(List<? extends G> aSymbolizers) {
    fSymbolizers = new ArrayList<>(aSymbolizers);
  }

  public int eVZ() {
    return fSymbolizers.size();
  }

  public G LU(int aIndex) {
    return fSymbolizers.get(aIndex);
  }

  @Override
  public aJ clone() {
    try {
      aJ clone = (aJ) super.clone();
      clone.fSymbolizers = new ArrayList<>();
      for (G symbolizer : fSymbolizers) {
        clone.fSymbolizers.add(symbolizer.clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
