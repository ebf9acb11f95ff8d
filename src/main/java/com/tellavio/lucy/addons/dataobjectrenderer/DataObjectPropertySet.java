/*
 * Writes a template assignment into a data property of the target data object, using the property
 * the uberspect looked up on the target's data type.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import org.apache.velocity.util.introspection.VelPropertySet;

final class DataObjectPropertySet implements VelPropertySet {

  private TLcdDataProperty property;

  public DataObjectPropertySet(TLcdDataProperty property) {
    this.property = property;
  }

  /**
   * Not cacheable, because the property belongs to one data type and another object of the same
   * class can have another.
   */
  public boolean isCacheable() {
    return false;
  }

  public Object invoke(Object target, Object value) throws Exception {
    ((ILcdDataObject) target).setValue(property, value);
    //Return null as we don't want output
    return null;
  }

  public String getMethodName() {
    return property.getName();
  }

}
