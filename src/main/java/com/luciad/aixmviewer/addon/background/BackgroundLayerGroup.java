/*
 * Layer group holding the background layers; it is never removable and reports the content type
 * fixed at construction, which BackgroundDataAddOn sets to EMPTY.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.view.lightspeed.layer.P;

/**
 * A layer group to hold background layers.
 */
class BackgroundLayerGroup extends P implements BackgroundLayer {
  private final BackgroundContentType contentType;

  public BackgroundLayerGroup(String aLabel, BackgroundContentType aContentType) {
    super(aLabel);
    contentType = aContentType;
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
