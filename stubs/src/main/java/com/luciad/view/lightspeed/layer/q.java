// Stand-in for the framework's layer types.
package com.luciad.view.lightspeed.layer;

public final class q {

  public static final q TjF = new q();
}
