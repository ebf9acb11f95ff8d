// Stand-in for the framework's layered event: 3 = layer added, 4 = layer moved, 5 = layer removed.
package com.luciad.view;

import java.util.EventObject;

public class aC extends EventObject {

  public static final int LAYER_ADDED = 3;
  public static final int LAYER_MOVED = 4;
  public static final int LAYER_REMOVED = 5;

  private final int fID;
  private final s fLayer;
  private final int fIndex;

  public aC(Object aSource, int aID, s aLayer, int aIndex) {
    super(aSource);
    fID = aID;
    fLayer = aLayer;
    fIndex = aIndex;
  }

  public int getID() {
    return fID;
  }

  public s getLayer() {
    return fLayer;
  }

  /**
   * The index of the layer in its group (before its removal or move, for a removed or moved layer).
   */
  public int getIndex() {
    return fIndex;
  }
}
