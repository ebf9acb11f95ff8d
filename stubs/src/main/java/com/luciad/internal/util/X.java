// Stand-in for the framework's hook into a platform application menu: no such menu here.
package com.luciad.internal.util;

import com.luciad.gui.e;

public class X {

  public static boolean supportsAboutAction() {
    return false;
  }

  public static void setAboutAction(e aAction) {
    throw new UnsupportedOperationException("No platform About menu");
  }
}
