// Stand-in for the framework's builder of the standard chain of format wrappers.
package com.luciad.internal.lucy.format;

import com.luciad.lucy.format.b;
import com.luciad.lucy.format.g;
import com.luciad.lucy.util.e.a_2;

public final class v {

  private v() {
  }

  /**
   * Wraps the base format. The stand-in's chain is one delegating wrapper: it reads no
   * preferences and does not use the flag.
   */
  public static b a(b aBaseFormat, a_2 aPreferences, String aShortPrefix, boolean aFlag) {
    return new g(aBaseFormat);
  }
}
