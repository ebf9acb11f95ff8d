// Part of the framework stand-in: formats a lon/lat point as latitude and longitude in degrees.
package com.luciad.lucy;

import com.luciad.shape.ILcdPoint;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Locale;

public class LonLatPointFormat extends Format {

  @Override
  public StringBuffer format(Object aObject, StringBuffer aBuffer, FieldPosition aPosition) {
    ILcdPoint point = (ILcdPoint) aObject;
    return aBuffer.append(String.format(Locale.ROOT, "%.5f%s %.5f%s", Math.abs(point.getY()), point.getY() < 0 ? "S" : "N",
                                        Math.abs(point.getX()), point.getX() < 0 ? "W" : "E"));
  }

  @Override
  public Object parseObject(String aSource, ParsePosition aPosition) {
    return null;
  }
}
