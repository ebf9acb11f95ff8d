package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.aixmviewer.config.display.ReadableNames;
import com.luciad.datamodel.ILcdDataObject;

/**
 * <p>
 * This is a tool made available in the Velocity templates for AIXM 5 features.<br/>
 * It contains some useful methods to format to generated output.
 * </p>
 */
public class AIXM5FormatUtil {

  /**
   * Returns the readable name for the given AIXM data object.
   *
   * @param object feature
   *
   * @return the readable name
   */
  public String getReadableNameFromAIXM5Feature(ILcdDataObject object) {
    return ReadableNames.getReadableNameFromAIXM5Feature(object);
  }

  /**
   * Formats the given type name.
   * Strips off the time slice or type suffix and a trailing underscore from the given type name.
   *
   * @param aTypeName the type name
   *
   * @return A String containing the formatted type name
   */
  public String formatTypeName(String aTypeName) {
    // A null type name throws NullPointerException.
    String typeName = aTypeName;
    // Longer suffixes are tested first because they also end in "Type":
    // "AirportHeliportTimeSliceType" gives "AirportHeliport", not "AirportHeliportTimeSlice".
    if (typeName.endsWith("TimeSlicePropertyType")) {
      typeName = typeName.substring(0, typeName.length() - "TimeSlicePropertyType".length());
    } else if (typeName.endsWith("TimeSliceType")) {
      typeName = typeName.substring(0, typeName.length() - "TimeSliceType".length());
    } else if (typeName.endsWith("Type")) {
      typeName = typeName.substring(0, typeName.length() - "Type".length());
    }
    // One trailing underscore is dropped after the suffix: "Runway_Type" gives "Runway_", then
    // "Runway".
    if (typeName.endsWith("_")) {
      typeName = typeName.substring(0, typeName.length() - 1);
    }
    return typeName;
  }

  /**
   * Formats the given time slice.
   * Returns either a {@code S}, {@code B}, {@code P} or a {@code T} depending on the timeslice's interpretation,
   * followed by the sequence number if there is one, except for snapshots.
   * <p>
   * These letters are used as short notations for {@code SNAPSHOT}, {@code BASELINE}, {@code PERMDELTA} and {@code TEMPDELTA} respectively.
   * Other interpretations give {@code Undefined TS}.
   *
   * @param aTimeSlice the timesliceobject
   *
   * @return A String containing the formatted time slice name
   */
  public String formatTimeSliceName(ILcdDataObject aTimeSlice) {
    // AIXM 5.1: interpretation
    String interpretation = aTimeSlice.getValue("interpretation").toString();
    // Snapshots return before the sequence number is read, so they never show one.
    if ("SNAPSHOT".equals(interpretation)) {
      return "S";
    }

    // AIXM 5.1: sequenceNumber
    String sequenceNumber = null;
    // Without a sequence number only the letter is returned, e.g. "B"; with 3 it becomes "B 3".
    Object value = aTimeSlice.getValue("sequenceNumber");
    if (value != null) {
      sequenceNumber = value.toString();
    }

    if ("BASELINE".equals(interpretation)) {
      return "B" + (sequenceNumber != null ? " " + sequenceNumber : "");
    } else if ("PERMDELTA".equals(interpretation)) {
      return "P" + (sequenceNumber != null ? " " + sequenceNumber : "");
    } else if ("TEMPDELTA".equals(interpretation)) {
      return "T" + (sequenceNumber != null ? " " + sequenceNumber : "");
    }

    // Comparisons are case-sensitive, so "baseline" also ends up here.
    return "Undefined TS";
  }

}
