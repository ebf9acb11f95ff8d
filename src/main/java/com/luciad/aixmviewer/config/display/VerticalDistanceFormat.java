/*
 * Formats AIXM 5.1 vertical distances as plain numbers. It mirrors DistanceFormat, but the
 * converted double goes to the Format that the provider's cuC returns. The value passes through
 * its unit's R only when a unit is set. Parsing always returns null.
 */
package com.luciad.aixmviewer.config.display;

import com.luciad.format.aixm51.model.datatypes.TLcdAIXM51ValDistanceVertical;
import com.luciad.lucy.d;
import com.luciad.util.iso19103.h;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class VerticalDistanceFormat extends Format {

  private final d formatProvider;

  public VerticalDistanceFormat(d aFormatProvider) {
    formatProvider = aFormatProvider;
  }

  @Override
  public StringBuffer format(Object aObj, StringBuffer aStringBuffer, FieldPosition aFieldPosition) {
    if (aObj instanceof TLcdAIXM51ValDistanceVertical) {
      TLcdAIXM51ValDistanceVertical aim51VerticalDistance = (TLcdAIXM51ValDistanceVertical) aObj;

      h theMeasureUnit = aim51VerticalDistance.nZ();
      // With no unit, the stored value is formatted as is.
      double dist = theMeasureUnit != null ?
                    theMeasureUnit.R(aim51VerticalDistance.getValue()) :
                    aim51VerticalDistance.getValue();
      return ((Format) formatProvider.cuC()).format(dist, aStringBuffer, aFieldPosition);
    }

    // Any other object, null included, yields a new empty buffer and leaves the caller's buffer
    // untouched.
    return new StringBuffer();
  }

  @Override
  public Object parseObject(String aStr, ParsePosition aParsePosition) {
    return null;
  }
}
