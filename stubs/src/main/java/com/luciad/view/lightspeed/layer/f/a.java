// Stand-in for the framework's raster layer. It keeps its stylers; the stand-in draws nothing.
package com.luciad.view.lightspeed.layer.f;

import com.luciad.model.m;
import com.luciad.view.lightspeed.k.c.r;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.q;

import java.util.HashMap;
import java.util.Map;

public class a extends BaseLayer {

  private final Map<S, r> fStylers = new HashMap<>();

  public a(m aModel, String aLabel, q aType) {
    super(aModel, aLabel);
  }

  public void setStyler(S aState, r aStyler) {
    fStylers.put(aState, aStyler);
  }

  /**
   * The styler of a paint representation state, or null.
   */
  public r getStyler(S aState) {
    return fStylers.get(aState);
  }
}
