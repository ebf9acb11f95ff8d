// Stand-in for the framework's AIXM 5.1 distance value.
package com.luciad.format.aixm51.model.datatypes;

import com.luciad.util.iso19103.h;

public class TLcdAIXM51ValDistance extends ValueWithUnit {

  public TLcdAIXM51ValDistance(double aValue, h aUnit, String aText) {
    super(aValue, aUnit, aText);
  }
}
