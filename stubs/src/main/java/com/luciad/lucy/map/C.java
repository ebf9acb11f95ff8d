// Stand-in for the framework's provider of the SLD styles of map layers.
package com.luciad.lucy.map;

import com.luciad.lucy.d;
import com.luciad.view.s;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Knows the style of each layer that a format gave one with {@link #setLayerStyle}.
 */
public class C implements k {

  private static final Map<s, i> fLayerStyles = Collections.synchronizedMap(new WeakHashMap<>());

  /**
   * Layers are distinct objects in every environment, so one registry serves them all.
   */
  public C(d aLucyEnv) {
  }

  /**
   * Gives the layer its style; the format that makes the layer calls this.
   */
  public static void setLayerStyle(s aLayer, i aStyle) {
    fLayerStyles.put(aLayer, aStyle);
  }

  public i n(s aLayer) {
    return fLayerStyles.get(aLayer);
  }
}
