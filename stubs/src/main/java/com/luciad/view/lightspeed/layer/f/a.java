// Stand-in for the framework's raster layer; the stand-in draws nothing.
package com.luciad.view.lightspeed.layer.f;

import com.luciad.model.m;
import com.luciad.view.lightspeed.k.c.r;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.q;

public class a extends BaseLayer {

  public a(m aModel, String aLabel, q aType) {
    super(aModel, aLabel);
  }

  public void setStyler(S aState, r aStyler) {
  }
}
