/*
 * A java.text.Format that renders XMLGregorianCalendar values by converting them to a
 * java.util.Date and passing that to the formatter returned by the provider's cuH. Parsing is not
 * supported and always yields null.
 */
package com.luciad.aixmviewer.config.display;

import com.luciad.lucy.d;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import javax.xml.datatype.XMLGregorianCalendar;

public final class CalendarFormat extends Format {

  d formatProvider;

  public CalendarFormat(d aFormatProvider) {
    formatProvider = aFormatProvider;
  }

  @Override
  public StringBuffer format(Object aObject, StringBuffer aStringBuffer, FieldPosition aFieldPosition) {
    if (aObject instanceof XMLGregorianCalendar) {
      return formatProvider.cuH().format(((XMLGregorianCalendar) aObject).toGregorianCalendar().getTime(), aStringBuffer, aFieldPosition);
    }
    // Any other input, null included, returns a new empty buffer, so nothing is appended to the
    // caller's buffer.
    return new StringBuffer();
  }

  @Override
  public Object parseObject(String source, ParsePosition pos) {
    return null;
  }

}
