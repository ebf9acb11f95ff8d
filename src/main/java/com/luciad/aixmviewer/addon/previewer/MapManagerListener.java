/*
 * Stores the map component from map manager events whose bsn() is 0 into the shared PreviewState.
 */
package com.luciad.aixmviewer.addon.previewer;

import com.luciad.lucy.map.S;
import com.luciad.view.lightspeed.k_2;

class MapManagerListener
        implements com.luciad.lucy.map.f<k_2, com.luciad.view.lightspeed.layer.p> {
  final PreviewState state;

  MapManagerListener(PreviewState aState) {
    state = aState;
  }

  public void mapManagerChanged(S<? extends k_2, ? extends com.luciad.view.lightspeed.layer.p> aMapManagerEvent) {
    if (aMapManagerEvent.bsn() == 0) {
      // A second such event throws, because PreviewState holds only one map component.
      if (state.mapComponent != null) {
        throw new RuntimeException(PreviewState.class + " only supports one map");
      }
      state.mapComponent = aMapManagerEvent.getMapComponent();
    }
  }
}
