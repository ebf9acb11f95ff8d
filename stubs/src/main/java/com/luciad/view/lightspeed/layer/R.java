// Stand-in for the framework's paint representations.
package com.luciad.view.lightspeed.layer;

public final class R {

  public static final R TkG = new R();
  public static final R TkH = new R();
}
