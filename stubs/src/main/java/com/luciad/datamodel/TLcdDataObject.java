// Stand-in for the framework's data object: property values kept by property name.
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TLcdDataObject implements ILcdDataObject {

  private static final Object NULL = new Object();

  private final TLcdDataType fDataType;
  private final Map<String, Object> fValues = new ConcurrentHashMap<>();

  public TLcdDataObject(TLcdDataType aDataType) {
    if (aDataType == null) {
      throw new IllegalArgumentException("A data object needs a data type");
    }
    fDataType = aDataType;
  }

  public TLcdDataType getDataType() {
    return fDataType;
  }

  public Object getValue(TLcdDataProperty aProperty) {
    Object value = fValues.get(aProperty.getName());
    if (value == NULL) {
      value = null;
    }
    if (aProperty.isCollection() && !(value instanceof List)) {
      // A collection property always gives a list; a single value stored before the property
      // became a collection is wrapped.
      List<Object> list = new ArrayList<>();
      if (value != null) {
        list.add(value);
      }
      fValues.put(aProperty.getName(), list);
      return list;
    }
    return value;
  }

  /**
   * An unknown property name gives null in this stub, unlike the library's TLcdDataObject, which
   * throws IllegalArgumentException.
   */
  public Object getValue(String aPropertyName) {
    TLcdDataProperty property = fDataType.getProperty(aPropertyName);
    return property == null ? null : getValue(property);
  }

  public void setValue(TLcdDataProperty aProperty, Object aValue) {
    fValues.put(aProperty.getName(), aValue == null ? NULL : aValue);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(fDataType.getName()).append('{');
    boolean first = true;
    for (TLcdDataProperty property : fDataType.getProperties()) {
      Object value = fValues.get(property.getName());
      if (value != null && value != NULL) {
        boolean wrap = property.isCollection() && !(value instanceof List);
        builder.append(first ? "" : ", ").append(property.getName()).append('=')
               .append(wrap ? "[" : "").append(value).append(wrap ? "]" : "");
        first = false;
      }
    }
    return builder.append('}').toString();
  }
}
