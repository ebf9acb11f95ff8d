// Stand-in for the framework's AIXM 5.1 format add-on: it decodes AIXM 5.1 files and shows each
// as a layer group with a layer per feature type, styled by an SLD layer style.
package com.luciad.lucy.addons.aixm51;

import com.luciad.format.aixm51.AIXM51ModelDecoder;
import com.luciad.format.aixm51.model.a.e;
import com.luciad.format.aixm51.model.g;
import com.luciad.format.aixm51.view.gxy.b;
import com.luciad.lucy.d;
import com.luciad.lucy.map.C;
import com.luciad.model.al;
import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.lightspeed.layer.p;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

public class TLcyAIXM51AddOn extends com.luciad.lucy.addons.a {

  private final ILspLayerFactory fLayerFactory = new ILspLayerFactory() {
    public boolean canCreateLayers(m aModel) {
      return aModel instanceof al && aModel.getModelDescriptor() instanceof g;
    }

    public Collection<p> createLayers(m aModel) {
      P group = new P(aModel.getModelDescriptor().getDisplayName(), aModel);
      for (Enumeration models = ((al) aModel).aal(); models.hasMoreElements(); ) {
        m model = (m) models.nextElement();
        A layer = new A(model, model.getModelDescriptor().getDisplayName(), null);
        C.setLayerStyle(layer, new com.luciad.lucy.map.e.a());
        registerGeometries(model);
        group.r(layer);
      }
      return Collections.singletonList(group);
    }
  };

  /**
   * Tells the default styling which geometry the features of each type have.
   */
  private static void registerGeometries(m aModel) {
    for (Enumeration elements = aModel.elements(); elements.hasMoreElements(); ) {
      Object element = elements.nextElement();
      if (element instanceof e feature && feature.getGeometry() != null) {
        b.registerGeometry(feature.getDataType(), feature.getGeometry());
      }
    }
  }

  public void plugInto(d aLucyEnv) {
    aLucyEnv.cuW().addModelDecoder(new AIXM51ModelDecoder());
    aLucyEnv.addLayerFactory(fLayerFactory);
  }

  public void unplugFrom(d aLucyEnv) {
  }
}
