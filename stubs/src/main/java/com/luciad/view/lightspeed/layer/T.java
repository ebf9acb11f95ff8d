// Stand-in for the framework's paint states.
package com.luciad.view.lightspeed.layer;

public final class T {

  /**
   * The regular (not selected, not edited) state.
   */
  public static final T TkS = new T("regular");

  private final String fName;

  private T(String aName) {
    fName = aName;
  }

  @Override
  public String toString() {
    return fName;
  }
}
