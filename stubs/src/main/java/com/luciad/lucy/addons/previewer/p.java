// Stand-in for the framework's previewer event: 1 = models added to the map, 2 = models removed.
package com.luciad.lucy.addons.previewer;

import java.util.EventObject;

public class p extends EventObject {

  public static final int MODELS_ADDED = 1;
  public static final int MODELS_REMOVED = 2;

  private final int fType;

  public p(Object aSource, int aType) {
    super(aSource);
    fType = aType;
  }

  public int getType() {
    return fType;
  }
}
