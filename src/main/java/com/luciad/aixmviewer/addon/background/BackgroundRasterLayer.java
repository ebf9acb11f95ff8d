/*
 * Raster background layer that is never removable and reports the content type it is given.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.model.m;
import com.luciad.view.lightspeed.k.ap;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.q;

/**
 * Raster layer for background data.
 */
class BackgroundRasterLayer extends com.luciad.view.lightspeed.layer.f.a implements BackgroundLayer {
  private final BackgroundContentType contentType;

  public BackgroundRasterLayer(m aModel, String aLabel, BackgroundContentType aContentType) {
    super(aModel, aLabel, q.TjF);
    contentType = aContentType;
    // Every instance gets the same kind of S.TkM styler from the ap builder, whatever its model;
    // here only the satellite layer uses this class.
    setStyler(S.TkM, ap.fFK().fFM());
  }

  @Override
  public boolean isRemovable() {
    return false;
  }

  @Override
  public BackgroundContentType getContentType() {
    return contentType;
  }
}
