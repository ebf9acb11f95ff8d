// Stand-in for the framework's GML 3.1 data types (the stand-in decodes no GML 3.1 objects).
package com.luciad.format.gml31.model;

import com.luciad.datamodel.TLcdDataModel;

public final class bZ {

  private static final TLcdDataModel GML31_MODEL = new TLcdDataModel("http://www.opengis.net/gml");

  private bZ() {
  }

  public static TLcdDataModel getDataModel() {
    return GML31_MODEL;
  }
}
