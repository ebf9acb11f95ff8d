// Stand-in for the framework's model-descriptor copier.
package com.luciad.internal.c;

import com.luciad.format.amxm20.a.es;

public final class a {

  private a() {
  }

  /**
   * Copies what the constructor of {@link es} does not set: the type name.
   */
  public static void a(es aFrom, es aTo) {
    aTo.setTypeName(aFrom.getTypeName());
  }
}
