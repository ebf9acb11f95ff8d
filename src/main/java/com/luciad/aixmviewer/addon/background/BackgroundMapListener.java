/*
 * When a map manager event has bsn() equal to 0, builds a fresh background group, adds it to that
 * event's map view and registers a BingMapsVisibilityListener bound to that group.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.lucy.map.S;
import com.luciad.lucy.map.e_2;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;

class BackgroundMapListener implements com.luciad.lucy.map.f<k_2, p> {
  final BackgroundDataAddOn addOn;

  BackgroundMapListener(BackgroundDataAddOn addOn) {
    this.addOn = addOn;
  }

  public void mapManagerChanged(S<? extends k_2, ? extends p> aEvent) {
    if (aEvent.bsn() == 0) {
      BackgroundLayerGroup group = addOn.createBackgroundGroup();
      e_2 map = aEvent.getMapComponent();
      ((k_2) map.cJa()).d(group);
      ((k_2) map.cJa()).a(new BingMapsVisibilityListener(group));
    }
  }
}
