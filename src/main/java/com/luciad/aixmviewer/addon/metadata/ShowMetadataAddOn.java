/*
 * Creates a MetadataAction in plugInto, passes it to gJ, and hands that same instance to gK in
 * unplugFrom.
 */
package com.luciad.aixmviewer.addon.metadata;

import com.luciad.lucy.d;

public class ShowMetadataAddOn extends com.luciad.lucy.addons.a {

  private MetadataAction metadataAction;

  public void plugInto(d aLucy) {
    metadataAction = new MetadataAction(aLucy);
    aLucy.gJ(metadataAction);
  }

  public void unplugFrom(d aLucy) {
    aLucy.gK(metadataAction);
  }
}
