/*
 * Vector background layer that is never removable; one constructor takes a model and label
 * directly, the other copies both from an existing layer.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.model.m;
import com.luciad.view.lightspeed.k.c.r;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.q;

class BackgroundVectorLayer extends A implements BackgroundLayer {

  /**
   * Not final, but assigned only in the constructor.
   */
  private BackgroundContentType contentType;

  public BackgroundVectorLayer(m aModel, String aLabel, BackgroundContentType aContentType) {
    super(aModel, aLabel, q.TjF);
    contentType = aContentType;
  }

  public BackgroundVectorLayer(A aLayer, r aStyler, BackgroundContentType aContentType) {
    this(aLayer.getModel(), aLayer.getLabel(), aContentType);
    // One styler serves both S.TkM and S.TkP; R.TkH starts hidden and culling is off, and callers
    // may undo these afterwards, as createCitiesLayer does for R.TkH.
    setStyler(S.TkM, aStyler);
    setStyler(S.TkP, aStyler);
    setVisible(R.TkH, false);
    setCulling(false);
  }

  @Override
  public boolean isRemovable() {
    return false;
  }

  public BackgroundContentType getContentType() {
    return contentType;
  }
}
