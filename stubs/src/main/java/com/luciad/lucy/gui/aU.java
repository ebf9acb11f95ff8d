// Stand-in for the framework's group descriptor of action-bar items.
package com.luciad.lucy.gui;

public class aU {

  final String fId;

  public aU(String aId) {
    fId = aId;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof aU && ((aU) aObject).fId.equals(fId);
  }

  @Override
  public int hashCode() {
    return fId.hashCode();
  }
}
