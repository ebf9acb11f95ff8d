// Stand-in for the framework's paint representation states (a representation in a paint state).
package com.luciad.view.lightspeed.layer;

public final class S {

  /**
   * The body in the regular state.
   */
  public static final S TkM = new S("regular body");
  /**
   * The label in the regular state.
   */
  public static final S TkP = new S("regular label");

  private final String fName;

  private S(String aName) {
    fName = aName;
  }

  @Override
  public String toString() {
    return fName;
  }
}
