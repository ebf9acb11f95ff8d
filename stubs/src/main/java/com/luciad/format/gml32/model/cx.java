// Stand-in for the framework's GML 3.2 data types.
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;

public final class cx {

  private static final TLcdDataModel GML32_MODEL = new TLcdDataModel("http://www.opengis.net/gml/3.2");

  /**
   * The nil-reason type: a type that declares only a property of this type defers to its super
   * type's single property.
   */
  public static final TLcdDataType hAT = GML32_MODEL.createType("NilReasonType", null);

  /**
   * The type of gml:identifier values: "value" and "codeSpace", both strings.
   */
  public static final TLcdDataType CODE_WITH_AUTHORITY_TYPE = GML32_MODEL.createType("CodeWithAuthorityType", null);

  /**
   * The root of GML objects: "id" (gml:id) and "identifier" (gml:identifier).
   */
  public static final TLcdDataType ABSTRACT_GML_TYPE = GML32_MODEL.createType("AbstractGMLType", null);

  static {
    CODE_WITH_AUTHORITY_TYPE.addProperty("value", TLcdCoreDataTypes.STRING_TYPE, false);
    CODE_WITH_AUTHORITY_TYPE.addProperty("codeSpace", TLcdCoreDataTypes.STRING_TYPE, false);
    ABSTRACT_GML_TYPE.addProperty("id", TLcdCoreDataTypes.STRING_TYPE, false);
    ABSTRACT_GML_TYPE.addProperty("identifier", CODE_WITH_AUTHORITY_TYPE, false);
  }

  private cx() {
  }

  public static TLcdDataModel getDataModel() {
    return GML32_MODEL;
  }
}
