// Stand-in for the framework's Lightspeed grid add-on: it adds a lon/lat grid layer to every map;
// its format tells the grid layers from others.
package com.luciad.lucy.addons.grid.lightspeed;

import com.luciad.lucy.d;
import com.luciad.lucy.map.S;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.p;

import java.util.ArrayList;
import java.util.List;

public class TLcyLspGridAddOn extends com.luciad.lucy.addons.a {

  private final List<p> fGridLayers = new ArrayList<>();
  private final com.luciad.lucy.format.lightspeed.a fFormat = new com.luciad.lucy.format.lightspeed.a() {
    public boolean isLayerOfFormat(p aLayer) {
      return fGridLayers.contains(aLayer);
    }
  };

  public void plugInto(d aLucyEnv) {
    ((M) aLucyEnv.R(M.class)).a((S aEvent) -> {
      if (aEvent.bsn() == 0) {
        A grid = new A(new VectorModel(new ModelDescriptor(null, "Grid", "Grid"), com.luciad.reference.a.WGS84), "Grid", null);
        fGridLayers.add(grid);
        ((k_2) aEvent.getMapComponent().cJa()).d(grid);
      }
    }, true);
  }

  public void unplugFrom(d aLucyEnv) {
  }

  public com.luciad.lucy.format.lightspeed.a getFormat() {
    return fFormat;
  }
}
