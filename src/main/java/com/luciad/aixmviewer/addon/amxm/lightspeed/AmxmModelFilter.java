/*
 * Accepts only non-null models whose descriptor is an es; LspAMXMAddOn passes this filter into the
 * format it builds.
 */
package com.luciad.aixmviewer.addon.amxm.lightspeed;

import com.luciad.format.amxm20.a.es;
import com.luciad.model.m;
import com.luciad.util.G;

/**
 * Filter for AMXM models.
 */
class AmxmModelFilter implements G<m> {

  final LspAMXMAddOn addOn;

  AmxmModelFilter(LspAMXMAddOn aAddOn) {
    addOn = aAddOn;
  }

  public boolean isAmxmModel(m aModel) {
    return aModel != null && aModel.getModelDescriptor() instanceof es;
  }

  @Override
  public boolean accept(Object o) {
    // A null argument casts without error and is rejected.
    return isAmxmModel((m) o);
  }
}
