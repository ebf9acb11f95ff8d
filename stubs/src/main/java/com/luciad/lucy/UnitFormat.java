// Part of the framework stand-in: formats a length in metres in a unit of length, e.g. "1250.0 m".
package com.luciad.lucy;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Locale;

public class UnitFormat extends Format {

  private final double fMetresPerUnit;
  private final String fSymbol;

  public UnitFormat(double aMetresPerUnit, String aSymbol) {
    fMetresPerUnit = aMetresPerUnit;
    fSymbol = aSymbol;
  }

  @Override
  public StringBuffer format(Object aObject, StringBuffer aBuffer, FieldPosition aPosition) {
    return aBuffer.append(String.format(Locale.ROOT, "%.1f %s", ((Number) aObject).doubleValue() / fMetresPerUnit, fSymbol));
  }

  @Override
  public Object parseObject(String aSource, ParsePosition aPosition) {
    return null;
  }
}
