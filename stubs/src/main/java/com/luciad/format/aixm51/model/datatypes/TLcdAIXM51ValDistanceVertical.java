// Stand-in for the framework's AIXM 5.1 vertical distance value (an elevation, height or level).
package com.luciad.format.aixm51.model.datatypes;

import com.luciad.util.iso19103.h;

public class TLcdAIXM51ValDistanceVertical extends ValueWithUnit {

  public TLcdAIXM51ValDistanceVertical(double aValue, h aUnit, String aText) {
    super(aValue, aUnit, aText);
  }
}
