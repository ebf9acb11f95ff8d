// Stand-in for the framework's GeoJSON add-on: its format decodes GeoJSON files, and its layer
// factory shows them on the Lightspeed map.
package com.luciad.lucy.addons.geojson;

import com.luciad.format.geojson.GeoJsonModelDescriptor;
import com.luciad.format.geojson.TLcdGeoJsonModelDecoder;
import com.luciad.lucy.addons.ALcyFormatAddOn;
import com.luciad.lucy.d;
import com.luciad.lucy.util.e.a_2;
import com.luciad.model.A;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;
import com.luciad.view.gxy.ILcdGXYLayerFactory;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.lightspeed.layer.p;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

public class TLcyGeoJsonAddOn extends ALcyFormatAddOn {

  public TLcyGeoJsonAddOn() {
    super(com.luciad.lucy.util.d.getLongPrefix(TLcyGeoJsonAddOn.class), com.luciad.lucy.util.d.getShortPrefix(TLcyGeoJsonAddOn.class));
  }

  /**
   * Registers the format's decoders, then a layer factory for the models of the format: a model
   * tree gives a layer group named after it with a layer per child model, any other model one
   * layer.
   */
  public void plugInto(d aLucyEnv) {
    super.plugInto(aLucyEnv);
    aLucyEnv.addLayerFactory(new ILspLayerFactory() {
      public boolean canCreateLayers(m aModel) {
        return getFormat().isModelOfFormat(aModel);
      }

      public Collection<p> createLayers(m aModel) {
        if (!(aModel instanceof A)) {
          return Collections.singletonList(com.luciad.view.lightspeed.layer.g.a.fBF().ix(aModel).awj());
        }
        P group = new P(aModel.getModelDescriptor().getDisplayName(), aModel);
        for (Enumeration models = ((A) aModel).aal(); models.hasMoreElements(); ) {
          group.r(com.luciad.view.lightspeed.layer.g.a.fBF().ix((m) models.nextElement()).awj());
        }
        return Collections.singletonList(group);
      }
    });
  }

  /**
   * The GeoJSON format: a {@link TLcdGeoJsonModelDecoder}, and the models it makes.
   */
  protected com.luciad.lucy.format.b createBaseFormat() {
    return new GeoJsonFormat(getLucyEnv(), getLongPrefix(), getShortPrefix(), getPreferences());
  }

  private static final class GeoJsonFormat extends com.luciad.lucy.format.a {

    GeoJsonFormat(d aLucyEnv, String aLongPrefix, String aShortPrefix, a_2 aPreferences) {
      super(aLucyEnv, aLongPrefix, aShortPrefix, aPreferences, aShortPrefix);
    }

    public boolean isModelOfFormat(m aModel) {
      return aModel != null && aModel.getModelDescriptor() instanceof GeoJsonModelDescriptor;
    }

    protected ILcdModelDecoder[] createModelDecoders() {
      return new ILcdModelDecoder[]{new TLcdGeoJsonModelDecoder()};
    }

    protected ILcdGXYLayerFactory createGXYLayerFactory() {
      return null;
    }

    protected com.luciad.lucy.map.d createGXYLayerTypeProvider() {
      return null;
    }

    protected com.luciad.lucy.model.f createModelContentTypeProvider() {
      return null;
    }
  }
}
