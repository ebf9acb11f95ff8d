// Stand-in for the framework's annotation that marks association-class data types.
package com.luciad.datamodel;

public class TLcdAssociationClassAnnotation {

  private final TLcdDataProperty fRoleProperty = null;

  public TLcdDataProperty getRoleProperty() {
    return fRoleProperty;
  }
}
