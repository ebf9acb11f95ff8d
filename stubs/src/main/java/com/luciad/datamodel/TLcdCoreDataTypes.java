// Stand-in for the framework's core data types.
package com.luciad.datamodel;

public final class TLcdCoreDataTypes {

  private static final TLcdDataModel CORE_MODEL = new TLcdDataModel("core");

  /**
   * This stub has only five core types; the library's class also has others, such as DOUBLE_TYPE.
   */
  public static final TLcdDataType OBJECT_TYPE = CORE_MODEL.createType("Object", null);
  public static final TLcdDataType BOOLEAN_TYPE = CORE_MODEL.createType("Boolean", null);
  public static final TLcdDataType STRING_TYPE = CORE_MODEL.createType("String", null);
  public static final TLcdDataType INTEGER_TYPE = CORE_MODEL.createType("Integer", null);
  public static final TLcdDataType DATE_TIME_TYPE = CORE_MODEL.createType("DateTime", null);

  private TLcdCoreDataTypes() {
  }
}
