// Stand-in for the framework's value of gml:identifier: a code with a code space.
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataObject;

public class bM extends TLcdDataObject {

  public bM() {
    super(cx.CODE_WITH_AUTHORITY_TYPE);
  }

  public bM(String aValue, String aCodeSpace) {
    this();
    setValue(getDataType().getProperty("value"), aValue);
    setValue(getDataType().getProperty("codeSpace"), aCodeSpace);
  }

  @Override
  public String toString() {
    Object value = getValue("value");
    return value == null ? "" : value.toString();
  }
}
