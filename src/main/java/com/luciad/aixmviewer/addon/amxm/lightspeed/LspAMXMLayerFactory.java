package com.luciad.aixmviewer.addon.amxm.lightspeed;

import com.luciad.format.amxm20.a.es;
import com.luciad.model.A;
import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.ALspSingleLayerFactory;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.lightspeed.layer.p;

import java.util.Enumeration;

/**
 * Layer factory for AMXM models. A model with submodels gets a layer group holding a layer for each
 * submodel; any other model gets a non-editable layer.
 */
class LspAMXMLayerFactory extends ALspSingleLayerFactory {
  @Override
  public boolean canCreateLayers(m aModel) {
    // Only the type of the model descriptor is checked here; the class of the model itself is not.
    return aModel.getModelDescriptor() instanceof es;
  }

  @Override
  public p createLayer(m aModel) {
    // Recursion stops at models that are not A instances, and each nested A instance adds one more
    // group level.
    if (aModel instanceof A) {
      // The model has submodels. Create a layer group and populate it with sublayers for each submodel, by
      // simply recursively invoking this factory
      P layerGroup = new P(aModel.getModelDescriptor().getDisplayName());
      for (Enumeration e = ((A) aModel).aal(); e.hasMoreElements(); ) {
        // Every layer returned for a submodel is added, in the order the submodels are enumerated.
        for (p layer : createLayers((m) e.nextElement())) {
          layerGroup.r(layer);
        }
      }
      return layerGroup;
    }
    return createNonEditableLayer(aModel);

  }

  /**
   * Used for every model that is not an A instance; the layer it returns has editing turned off.
   */
  private p createNonEditableLayer(m aModel) {
    com.luciad.view.lightspeed.layer.A layer = com.luciad.view.lightspeed.layer.g.a.fBF().ix(aModel).awj();
    layer.setEditable(false);
    return layer;
  }
}
