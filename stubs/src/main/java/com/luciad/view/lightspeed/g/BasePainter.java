// Part of the framework stand-in: what the painters have in common, a styler per paint state.
// They keep what is set; the stand-in draws nothing.
package com.luciad.view.lightspeed.g;

import com.luciad.view.lightspeed.k.c.r;
import com.luciad.view.lightspeed.layer.T;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePainter implements a {

  private final Map<T, r> fStylers = new HashMap<>();

  /**
   * Sets the styler for a paint state.
   */
  public void p(T aState, r aStyler) {
    fStylers.put(aState, aStyler);
  }

  /**
   * The styler for a paint state, or null.
   */
  public r getStyler(T aState) {
    return fStylers.get(aState);
  }
}
