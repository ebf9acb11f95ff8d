// Part of the framework stand-in: an AIXM 5.1 value with its unit of measure.
package com.luciad.format.aixm51.model.datatypes;

import com.luciad.util.iso19103.h;

abstract class ValueWithUnit {

  private final double fValue;
  private final h fUnit;
  private final String fText;

  /**
   * @param aValue the value in the given unit, or NaN for a text value such as GND or UNL
   * @param aUnit  the unit, or null if it is unknown
   * @param aText  the value as written, with its unit
   */
  ValueWithUnit(double aValue, h aUnit, String aText) {
    fValue = aValue;
    fUnit = aUnit;
    fText = aText;
  }

  /**
   * The unit of measure, or null.
   */
  public h nZ() {
    return fUnit;
  }

  public double getValue() {
    return fValue;
  }

  @Override
  public String toString() {
    return fText;
  }
}
