// Stand-in for the framework's provider of layer styles.
package com.luciad.lucy.map;

import com.luciad.view.s;

public interface k {

  /**
   * The style of the layer, or null when the layer has none.
   */
  i n(s aLayer);
}
