// Stand-in for the framework's data object interface.
package com.luciad.datamodel;

public interface ILcdDataObject {

  TLcdDataType getDataType();

  /**
   * The value of a property; for a collection property a (live) {@code List}, never null.
   */
  Object getValue(TLcdDataProperty aProperty);

  /**
   * The value of the property with the given name, or null when the type has no such property.
   */
  Object getValue(String aPropertyName);

  void setValue(TLcdDataProperty aProperty, Object aValue);
}
