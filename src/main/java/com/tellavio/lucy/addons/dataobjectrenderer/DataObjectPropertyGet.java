/*
 * Reads one data property from a single data object when a template references it, using the
 * property the uberspect found on that object's data type.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import org.apache.velocity.util.introspection.VelPropertyGet;

final class DataObjectPropertyGet implements VelPropertyGet {

  private TLcdDataProperty property;

  public DataObjectPropertyGet(TLcdDataProperty property) {
    this.property = property;
  }

  /**
   * Not cacheable, because another object of the same Java class can have a different data type.
   */
  public boolean isCacheable() {
    return false;
  }

  public Object invoke(Object o) throws Exception {
    ILcdDataObject dataObject = (ILcdDataObject) o;
    return dataObject.getValue(this.property);
  }

  public String getMethodName() {
    return this.property.getName();
  }
}
