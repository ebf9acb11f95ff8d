/*
 * On a layered event with ID 3 whose layer model has a com.luciad.format.bingmaps.g descriptor,
 * hides each direct child of the background group whose content type is not RASTER.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.view.aC;
import com.luciad.view.s;
import com.luciad.view.w;

class BingMapsVisibilityListener implements w {
  private final BackgroundLayerGroup contentGroup;

  public BingMapsVisibilityListener(BackgroundLayerGroup contentGroup) {
    this.contentGroup = contentGroup;
  }

  @Override
  public void layeredStateChanged(aC aLayeredEvent) {
    if (aLayeredEvent.getID() == 3) {
      if (aLayeredEvent.getLayer().getModel().getModelDescriptor() instanceof com.luciad.format.bingmaps.g) {
        // hide all non-raster background layers
        for (int i = 0; i < contentGroup.ji(); i++) {
          s layer = contentGroup.bs(i);
          // Children that are not BackgroundLayer are skipped; a nested BackgroundLayerGroup would
          // be hidden as a whole, since EMPTY is not RASTER.
          if (layer instanceof BackgroundLayer &&
              ((BackgroundLayer) layer).getContentType() != BackgroundContentType.RASTER) {
            layer.setVisible(false);
          }
        }
      }
    }
  }
}
