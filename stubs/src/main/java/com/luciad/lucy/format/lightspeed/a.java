// Stand-in for the framework's Lightspeed format.
package com.luciad.lucy.format.lightspeed;

import com.luciad.view.lightspeed.layer.p;

public abstract class a {

  /**
   * Whether the layer was made by this format.
   */
  public abstract boolean isLayerOfFormat(p aLayer);
}
