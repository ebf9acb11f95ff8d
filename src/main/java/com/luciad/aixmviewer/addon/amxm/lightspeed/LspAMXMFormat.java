/*
 * Format for AMXM data that passes the supplied fuser to its c superclass, keeps its add-on, and
 * returns a new LspAMXMLayerFactory from each createLayerFactory call.
 */
package com.luciad.aixmviewer.addon.amxm.lightspeed;

import com.luciad.lucy.format.lightspeed.a;
import com.luciad.lucy.format.lightspeed.c;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;

/**
 * AMXM format that creates its layers with an {@link LspAMXMLayerFactory}.
 */
class LspAMXMFormat extends c {

  final LspAMXMAddOn addOn;

  LspAMXMFormat(LspAMXMAddOn addOn, a aModelFormatFuser) {
    super(aModelFormatFuser);
    this.addOn = addOn;
  }

  public ILspLayerFactory createLayerFactory() {
    return new LspAMXMLayerFactory();
  }

}
