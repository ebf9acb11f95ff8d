// Stand-in for the framework's setting keys of the select controller.
package com.luciad.view.lightspeed.c.d;

public final class n {

  /**
   * The handler of selection candidates.
   */
  public static final n SPq = new n();
}
