// Stand-in for the framework's AIXM 5.1 time slice.
package com.luciad.format.aixm51.model.a;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.Q;
import com.luciad.shape.TimeInterval;
import com.luciad.shape.shape2D.LonLatShape;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A time slice: a data object with its valid time, and the first geometry found in it.
 */
public class n extends TLcdDataObject {

  private volatile LonLatShape fGeometry;

  public n(TLcdDataType aDataType) {
    super(aDataType);
  }

  /**
   * The begin and end of "validTime": a TimePeriod's beginPosition/endPosition (or begin/end
   * holding a TimeInstant), or a TimeInstant's timePosition as both. A missing or indeterminate
   * begin gives Long.MIN_VALUE, a missing or indeterminate end Long.MAX_VALUE.
   */
  public Q getTimeBounds() {
    long begin = Long.MIN_VALUE;
    long end = Long.MAX_VALUE;
    Object validTime = getValue("validTime");
    if (validTime instanceof ILcdDataObject) {
      ILcdDataObject time = (ILcdDataObject) validTime;
      String instant = timeText(time.getValue("timePosition"));
      if (instant != null) {
        begin = parseTime(instant, Long.MIN_VALUE);
        end = parseTime(instant, Long.MAX_VALUE);
      } else {
        begin = parseTime(timeText(firstValue(time, "beginPosition", "begin")), Long.MIN_VALUE);
        end = parseTime(timeText(firstValue(time, "endPosition", "end")), Long.MAX_VALUE);
      }
    }
    return new TimeInterval(begin, end);
  }

  /**
   * The first GML geometry of this time slice, or null.
   */
  public LonLatShape getGeometry() {
    return fGeometry;
  }

  public void setGeometry(LonLatShape aGeometry) {
    fGeometry = aGeometry;
  }

  private static Object firstValue(ILcdDataObject aObject, String aName, String aAlternativeName) {
    Object value = aObject.getValue(aName);
    return value != null ? value : aObject.getValue(aAlternativeName);
  }

  private static String timeText(Object aValue) {
    if (aValue instanceof ILcdDataObject) {
      return timeText(((ILcdDataObject) aValue).getValue("timePosition"));
    }
    if (aValue instanceof XMLGregorianCalendar) {
      return ((XMLGregorianCalendar) aValue).toXMLFormat();
    }
    return aValue == null ? null : aValue.toString().trim();
  }

  /**
   * Parses an ISO 8601 date-time (UTC when it has no offset) or date.
   */
  static long parseTime(String aText, long aDefault) {
    if (aText == null || aText.isEmpty()) {
      return aDefault;
    }
    try {
      return OffsetDateTime.parse(aText).toInstant().toEpochMilli();
    } catch (DateTimeParseException ignored) {
      // try the next form
    }
    try {
      return LocalDateTime.parse(aText).toInstant(ZoneOffset.UTC).toEpochMilli();
    } catch (DateTimeParseException ignored) {
      // try the next form
    }
    try {
      return LocalDate.parse(aText).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    } catch (DateTimeParseException ignored) {
      return aDefault;
    }
  }
}
