// Stand-in for the framework's layer tree node (layer group).
package com.luciad.view;

public interface t extends s, u {

  int ji();

  s bs(int aIndex);

  boolean h(s aLayer);

  /**
   * Moves a child layer to the given index among the children.
   */
  void moveLayerAt(int aIndex, s aLayer);
}
