/*
 * Accepts p layers whose format the grid add-on does not report as its own, and rejects any other
 * object.
 */
package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.lucy.addons.grid.lightspeed.TLcyLspGridAddOn;
import com.luciad.util.G;
import com.luciad.view.lightspeed.layer.p;

public class NonGridLayerFilter implements G {

  private com.luciad.lucy.d lucyEnv;

  public NonGridLayerFilter(com.luciad.lucy.d aLucyEnv) {
    lucyEnv = aLucyEnv;
  }

  @Override
  public boolean accept(Object o) {
    if (o instanceof p) {
      p layer = (p) o;
      // The grid add-on is looked up through lucyEnv on every call, not stored at construction.
      final TLcyLspGridAddOn gridAddOn = (TLcyLspGridAddOn) lucyEnv.O(TLcyLspGridAddOn.class);
      return !gridAddOn.getFormat().isLayerOfFormat(layer);
    }
    return false;
  }
}
