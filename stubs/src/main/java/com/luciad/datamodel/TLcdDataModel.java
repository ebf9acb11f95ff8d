// Stand-in for the framework's data model: a named set of data types.
package com.luciad.datamodel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class TLcdDataModel {

  private final String fName;
  private final Map<String, TLcdDataType> fTypes = new LinkedHashMap<>();

  public TLcdDataModel(String aName) {
    fName = aName;
  }

  /**
   * The name, which may be null.
   */
  public String getName() {
    return fName;
  }

  /**
   * The type with the given name, created (with the given super type) if this model does not
   * hold it yet. An existing type keeps its super type.
   */
  public synchronized TLcdDataType createType(String aName, TLcdDataType aSuperType) {
    TLcdDataType type = fTypes.get(aName);
    if (type == null) {
      type = new TLcdDataType(this, aName, aSuperType);
      fTypes.put(aName, type);
    }
    return type;
  }

  /**
   * Models are equal by name; models without a name only equal themselves.
   */
  @Override
  public boolean equals(Object aObject) {
    if (this == aObject) {
      return true;
    }
    return aObject instanceof TLcdDataModel && fName != null
           && fName.equals(((TLcdDataModel) aObject).fName);
  }

  @Override
  public int hashCode() {
    return fName == null ? System.identityHashCode(this) : fName.hashCode();
  }

  @Override
  public String toString() {
    return Objects.toString(fName, "<unnamed data model>");
  }
}
