/*
 * Derives a display label for an AIXM 5 data object by trying candidates in order: properties of
 * its first time slice, then the GML identifier, then a fixed fallback text. The public method
 * chooses the slice and the candidate property names. findPropertyValue reads one property,
 * unwrapping lists and embedded value objects, and returns null whenever nothing usable is found,
 * so the caller moves on to the next candidate.
 */
package com.luciad.aixmviewer.config.display;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.aixm51.model.a.e;
import com.luciad.format.gml32.model.aq;
import com.luciad.format.gml32.model.bM;

import java.util.List;

public final class ReadableNames {

  private static final String NAME_PROPERTY = "Name";
  private static final String DESIGNATOR_PROPERTY = "designator";
  private static final String ID_PROPERTY = "id";

  private ReadableNames() {
  }

  public static String getReadableNameFromAIXM5Feature(ILcdDataObject aAIXMFeature) {
    ILcdDataObject theTimeSlice = null;
    if (aAIXMFeature instanceof e) {
      e theFeature = (e) aAIXMFeature;
      // Only the slice at index 0 is consulted; an object that is not an e, or has no slices, goes
      // straight to the identifier.
      if (theFeature.aB() > 0) {
        theTimeSlice = (ILcdDataObject) theFeature.ac(0);
      }
    }

    if (theTimeSlice != null) {
      String theTypeName = theTimeSlice.getDataType().getName();
      // For example, a slice type named AirportHeliportTimeSliceType yields the property name
      // AirportHeliportName.
      String thePropertyName = theTypeName.replace("TimeSliceType", "") + NAME_PROPERTY;

      String theTimeSliceName = findPropertyValue(thePropertyName, theTimeSlice);
      if (theTimeSliceName != null) return theTimeSliceName;

      String theDesignator = findPropertyValue(DESIGNATOR_PROPERTY, theTimeSlice);
      if (theDesignator != null) return theDesignator;

      String theID = findPropertyValue(ID_PROPERTY, theTimeSlice);
      if (theID != null) return theID;
    }

    // Reached only when no slice property gave a non-empty text.
    bM theFeatureIdentifier = (bM) aAIXMFeature.getValue(aq.IDENTIFIER_PROPERTY.getName());
    if (theFeatureIdentifier != null) {
      return (String) theFeatureIdentifier.getValue("value");
    }

    return "No id found";
  }

  /**
   * Returns null for an unknown property, an empty list, a null value or an empty string.
   */
  private static String findPropertyValue(String aPropertyName, ILcdDataObject aDataObject) {
    TLcdDataProperty theProperty = aDataObject.getDataType().getProperty(aPropertyName);
    if (theProperty != null) {
      Object thePropertyValue = null;
      // For list-valued properties only the first element counts.
      if (theProperty.isCollection()) {
        List<?> theValues = (List<?>) aDataObject.getValue(theProperty);
        if (!theValues.isEmpty()) {
          thePropertyValue = theValues.get(0);
        }
      } else {
        Object dataObjectValue = aDataObject.getValue(theProperty);
        // Embedded objects are unwrapped through their "value" property.
        if (dataObjectValue instanceof ILcdDataObject) {
          ILcdDataObject embeddedObject = (ILcdDataObject) dataObjectValue;
          thePropertyValue = embeddedObject.getValue("value");
        } else {
          thePropertyValue = dataObjectValue;
        }
      }
      if (thePropertyValue != null) {
        String theText = thePropertyValue instanceof String ?
                      (String) thePropertyValue :
                      thePropertyValue.toString();
        if (!theText.isEmpty()) {
          return theText;
        }
      }
    }
    return null;
  }
}
