package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.TLcdDataType;

import org.apache.velocity.util.introspection.VelPropertyGet;

/**
 * Returns the data type captured at lookup time and ignores the object it is invoked on, so it is
 * not cacheable: another list of the same class can hold another type.
 */
final class DataTypePropertyGet implements VelPropertyGet {

  private final TLcdDataType dataType;

  public DataTypePropertyGet(TLcdDataType dataType) {
    this.dataType = dataType;
  }

  public String getMethodName() {
    return "dataType";
  }

  public Object invoke(Object o) throws Exception {
    return this.dataType;
  }

  public boolean isCacheable() {
    return false;
  }
}
