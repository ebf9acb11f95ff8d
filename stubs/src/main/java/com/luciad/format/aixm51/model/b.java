// Stand-in for the framework's AIXM 5.1 data types (one data model, types created on first use).
package com.luciad.format.aixm51.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.cx;

public final class b {

  private static final TLcdDataModel AIXM51_MODEL = new TLcdDataModel("http://www.aixm.aero/schema/5.1");

  /**
   * The super type of all AIXM 5.1 feature types (each of which is named "&lt;Feature&gt;Type").
   */
  public static final TLcdDataType bjw = AIXM51_MODEL.createType("AbstractAIXMFeatureType", cx.ABSTRACT_GML_TYPE);

  /**
   * The super type of all time-slice types ("&lt;Feature&gt;TimeSliceType"), declaring the general
   * time-slice properties.
   */
  public static final TLcdDataType TIME_SLICE_TYPE = AIXM51_MODEL.createType("AbstractAIXMTimeSliceType", cx.ABSTRACT_GML_TYPE);

  /**
   * The type of "interpretation" values ({@link AIXM51Interpretation}).
   */
  public static final TLcdDataType INTERPRETATION_TYPE = AIXM51_MODEL.createType("TimeSliceInterpretationType", null);

  /**
   * The types of distance values with a unit.
   */
  public static final TLcdDataType VAL_DISTANCE_TYPE = AIXM51_MODEL.createType("ValDistanceType", null);
  public static final TLcdDataType VAL_DISTANCE_VERTICAL_TYPE = AIXM51_MODEL.createType("ValDistanceVerticalType", null);

  static {
    TIME_SLICE_TYPE.addProperty("validTime", TLcdCoreDataTypes.OBJECT_TYPE, false);
    TIME_SLICE_TYPE.addProperty("interpretation", INTERPRETATION_TYPE, false);
    TIME_SLICE_TYPE.addProperty("sequenceNumber", TLcdCoreDataTypes.INTEGER_TYPE, false);
    TIME_SLICE_TYPE.addProperty("correctionNumber", TLcdCoreDataTypes.INTEGER_TYPE, false);
  }

  private b() {
  }

  public static TLcdDataModel getDataModel() {
    return AIXM51_MODEL;
  }

  /**
   * The type "&lt;aFeatureName&gt;Type" (e.g. "RunwayType"), created on first use.
   */
  public static TLcdDataType getFeatureType(String aFeatureName) {
    return AIXM51_MODEL.createType(aFeatureName + "Type", bjw);
  }

  /**
   * The type "&lt;aTimeSliceName&gt;Type" (e.g. "RunwayTimeSliceType"), created on first use.
   */
  public static TLcdDataType getTimeSliceType(String aTimeSliceName) {
    return AIXM51_MODEL.createType(aTimeSliceName + "Type", TIME_SLICE_TYPE);
  }

  /**
   * The type "&lt;aElementName&gt;Type" of other objects, without a super type, created on first use.
   */
  public static TLcdDataType getObjectType(String aElementName) {
    return AIXM51_MODEL.createType(aElementName + "Type", null);
  }
}
