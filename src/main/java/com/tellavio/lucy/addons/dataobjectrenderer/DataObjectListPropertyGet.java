/*
 * Maps a Velocity property reference on a list of data objects to a list of that property's
 * values, using the property the uberspect resolved from the list's first element.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.util.introspection.VelPropertyGet;

final class DataObjectListPropertyGet implements VelPropertyGet {

  private TLcdDataProperty property;

  public DataObjectListPropertyGet(TLcdDataProperty property) {
    this.property = property;
  }

  public boolean isCacheable() {
    return false;
  }

  /**
   * Every element must be an ILcdDataObject, and null values are skipped, so a list of three
   * objects where one has no value yields a list of two.
   */
  public Object invoke(Object o) throws Exception {
    List objectList = ((List) o);
    List valueList = new ArrayList<Object>(objectList.size());
    for (Object o1 : objectList) {
      ILcdDataObject dataObject = (ILcdDataObject) o1;
      Object value = dataObject.getValue(property);
      if (value != null) {
        valueList.add(value);
      }
    }
    return valueList;
  }

  public String getMethodName() {
    return this.property.getName();
  }
}
