// Stand-in for the framework's Bing Maps add-on: "bingmaps:<imagery set>" sources open as raster
// layers that show nothing, since no server is reached.
package com.luciad.lucy.addons.bingmaps;

import com.luciad.format.bingmaps.BingMapsModelDecoder;
import com.luciad.format.bingmaps.g;
import com.luciad.lucy.d;
import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.p;
import com.luciad.view.lightspeed.layer.q;

import java.util.Collection;
import java.util.List;

public class TLcyBingMapsAddOn extends com.luciad.lucy.addons.a {

  private final ILspLayerFactory fLayerFactory = new ILspLayerFactory() {
    public boolean canCreateLayers(m aModel) {
      return aModel.getModelDescriptor() instanceof g;
    }

    public Collection<p> createLayers(m aModel) {
      return List.of(new com.luciad.view.lightspeed.layer.f.a(aModel, aModel.getModelDescriptor().getDisplayName(), q.TjF));
    }
  };

  public void plugInto(d aLucyEnv) {
    aLucyEnv.cuW().addModelDecoder(new BingMapsModelDecoder());
    aLucyEnv.addLayerFactory(fLayerFactory);
  }

  public void unplugFrom(d aLucyEnv) {
  }
}
