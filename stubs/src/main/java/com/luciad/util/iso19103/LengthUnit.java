// Part of the framework stand-in: the length units of AIXM 5.1 distances.
package com.luciad.util.iso19103;

import java.util.Locale;

public enum LengthUnit implements h {

  M("M", 1),
  KM("KM", 1000),
  CM("CM", 0.01),
  FT("FT", 0.3048),
  NM("NM", 1852),
  MI("MI", 1609.344),
  /** Flight level: hundreds of feet. */
  FL("FL", 30.48),
  /** Standard metres: tens of metres. */
  SM("SM", 10);

  private final String fSymbol;
  private final double fMetres;

  LengthUnit(String aSymbol, double aMetres) {
    fSymbol = aSymbol;
    fMetres = aMetres;
  }

  public double R(double aValue) {
    return aValue * fMetres;
  }

  /**
   * The unit for an AIXM "uom" value (case-insensitive), or null if it is not a length unit.
   */
  public static LengthUnit forUom(String aUom) {
    if (aUom == null) {
      return null;
    }
    String symbol = aUom.trim().toUpperCase(Locale.ROOT);
    for (LengthUnit unit : values()) {
      if (unit.fSymbol.equals(symbol)) {
        return unit;
      }
    }
    return null;
  }
}
