// Stand-in for the framework's closed interval of doubles.
package com.luciad.util;

public class aC {

  private final double fMin;
  private final double fMax;

  public aC(double aMin, double aMax) {
    fMin = aMin;
    fMax = aMax;
  }

  public boolean contains(double aValue) {
    return fMin <= aValue && aValue <= fMax;
  }
}
