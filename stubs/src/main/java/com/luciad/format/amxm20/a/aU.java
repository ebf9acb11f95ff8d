// Stand-in for the framework's AMXM 2.0 data types: the feature types of the AMXM 2.0 feature
// catalogue (the aerodrome mapping features of ED-99 / DO-272), in one data model.
package com.luciad.format.amxm20.a;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.cx;

/**
 * Each feature type is named after its element with "Type" added (element {@code amxm:AM_RunwayElement}
 * has type "AM_RunwayElementType") and has {@link #FEATURE_TYPE} as super type. The 48 constants
 * are listed surfaces first, then lines, then points.
 */
public final class aU {

  private static final TLcdDataModel AMXM20_MODEL = new TLcdDataModel("http://www.amxm.aero/schema/2.0");

  /**
   * The super type of the feature types; it inherits gml:id and gml:identifier.
   */
  public static final TLcdDataType FEATURE_TYPE = AMXM20_MODEL.createType("AbstractAMXMFeatureType", cx.ABSTRACT_GML_TYPE);

  // Surfaces, from the whole aerodrome down to its smallest areas.
  public static final TLcdDataType dSf = featureType("AM_AerodromeBoundary");
  public static final TLcdDataType dKe = featureType("AM_Water");
  public static final TLcdDataType dJQ = featureType("AM_ConstructionArea");
  public static final TLcdDataType dQY = featureType("AM_FrequencyArea");
  public static final TLcdDataType dQZ = featureType("AM_ServiceRoad");
  public static final TLcdDataType dSB = featureType("AM_ApronElement");
  public static final TLcdDataType dRA = featureType("AM_DeicingGroup");
  public static final TLcdDataType dPp = featureType("AM_DeicingArea");
  public static final TLcdDataType dTl = featureType("AM_ParkingStandArea");
  public static final TLcdDataType dIn = featureType("AM_TaxiwayShoulder");
  public static final TLcdDataType dNN = featureType("AM_TaxiwayElement");
  public static final TLcdDataType dIR = featureType("AM_RunwayShoulder");
  public static final TLcdDataType dOy = featureType("AM_BlastPad");
  public static final TLcdDataType dLp = featureType("AM_Stopway");
  public static final TLcdDataType dKH = featureType("AM_RunwayDisplacedArea");
  public static final TLcdDataType dPr = featureType("AM_RunwayElement");
  public static final TLcdDataType dKR = featureType("AM_RunwayIntersection");
  public static final TLcdDataType dOq = featureType("AM_FinalApproachAndTakeOffArea");
  public static final TLcdDataType dHq = featureType("AM_TouchDownLiftOffArea");
  public static final TLcdDataType dQK = featureType("AM_RunwayMarking");
  public static final TLcdDataType dHL = featureType("AM_PositionMarking");
  public static final TLcdDataType dJn = featureType("AM_Hotspot");
  public static final TLcdDataType dNJ = featureType("AM_VerticalPolygonalStructure");

  // Lines.
  public static final TLcdDataType dNg = featureType("AM_AsrnEdge");
  public static final TLcdDataType dOQ = featureType("AM_PaintedCenterline");
  public static final TLcdDataType dLx = featureType("AM_TaxiwayGuidanceLine");
  public static final TLcdDataType dSF = featureType("AM_StandGuidanceLine");
  public static final TLcdDataType dPi = featureType("AM_RunwayExitLine");
  public static final TLcdDataType dIM = featureType("AM_TaxiwayIntersectionMarking");
  public static final TLcdDataType dKI = featureType("AM_TaxiwayHoldingPosition");
  public static final TLcdDataType dIx = featureType("AM_LandAndHoldShortOperationLocation");
  public static final TLcdDataType dPd = featureType("AM_ArrestingGearLocation");
  public static final TLcdDataType dOC = featureType("AM_StopBar");
  public static final TLcdDataType dSG = featureType("AM_ApproachLightingSystem");
  public static final TLcdDataType dPB = featureType("AM_VerticalLineStructure");
  public static final TLcdDataType dHM = featureType("AM_AsrnNode");

  // Points.
  public static final TLcdDataType dRa = featureType("AM_RunwayCenterlinePoint");
  public static final TLcdDataType dKr = featureType("AM_RunwayThreshold");
  public static final TLcdDataType dJT = featureType("AM_HelipadThreshold");
  public static final TLcdDataType dNH = featureType("AM_ParkingStandLocation");
  public static final TLcdDataType dPQ = featureType("AM_RunwayGuardLights");
  public static final TLcdDataType dRX = featureType("AM_TaxiwayLight");
  public static final TLcdDataType dKm = featureType("AM_AerodromeSign");
  public static final TLcdDataType dRz = featureType("AM_WindDirectionIndicator");
  public static final TLcdDataType dLl = featureType("AM_AerodromeBeacon");
  public static final TLcdDataType dOz = featureType("AM_VerticalPointStructure");
  public static final TLcdDataType dPu = featureType("AM_SurveyControlPoint");
  public static final TLcdDataType dRs = featureType("AM_AerodromeReferencePoint");

  private aU() {
  }

  public static TLcdDataModel getDataModel() {
    return AMXM20_MODEL;
  }

  /**
   * The type of the feature element with the given local name: one of the constants for the
   * catalogue's features, otherwise a type created in the same data model on first use.
   */
  public static TLcdDataType featureType(String aElementName) {
    return AMXM20_MODEL.createType(aElementName + "Type", FEATURE_TYPE);
  }
}
