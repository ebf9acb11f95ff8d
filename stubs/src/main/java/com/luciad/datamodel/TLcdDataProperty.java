// Stand-in for the framework's data property.
package com.luciad.datamodel;

public class TLcdDataProperty {

  private final TLcdDataType fDeclaringType;
  private final String fName;
  private final TLcdDataType fType;
  private volatile boolean fCollection;

  TLcdDataProperty(TLcdDataType aDeclaringType, String aName, TLcdDataType aType, boolean aCollection) {
    fDeclaringType = aDeclaringType;
    fName = aName;
    fType = aType;
    fCollection = aCollection;
  }

  public String getName() {
    return fName;
  }

  /**
   * The type of the value, or of each element for a collection property.
   */
  public TLcdDataType getType() {
    return fType;
  }

  /**
   * True if the value is a {@code List}.
   */
  public boolean isCollection() {
    return fCollection;
  }

  void setCollection(boolean aCollection) {
    fCollection = aCollection;
  }

  @Override
  public String toString() {
    return fDeclaringType.getName() + "." + fName;
  }
}
