// Stand-in for the framework's layer factory that styles a model by the SLD file beside its data.
package com.luciad.internal.ogc.sld.lightspeed;

import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.m;
import com.luciad.model.r;
import com.luciad.ogc.sld.view.a.a;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.p;

import java.io.IOException;
import java.io.UncheckedIOException;

public class TLinSLDFileLayerFactory {

  private final ILcdInputStreamFactory fInputStreamFactory;

  /**
   * @param aInputStreamFactory opens the SLD files; null for the default (a file, then a
   *                            classpath resource)
   */
  public TLinSLDFileLayerFactory(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory == null ? new TLcdInputStreamFactory() : aInputStreamFactory;
  }

  /**
   * A vector layer, labelled with the model's display name, whose body and label stylers are an
   * SLD styler by the FeatureTypeStyle in the .sld file beside the model's source ({@code X.shp}
   * is styled by {@code X.sld}).
   *
   * @throws UncheckedIOException when the SLD file is missing or can't be read
   */
  public p createLayer(m aModel) {
    r descriptor = aModel.getModelDescriptor();
    String source = descriptor.getSourceName();
    int extension = source.lastIndexOf('.');
    String sldSource = (extension > source.lastIndexOf('/') ? source.substring(0, extension) : source) + ".sld";
    a styler;
    try {
      styler = new a(new SLDFeatureTypeStyleReader(fInputStreamFactory).read(sldSource));
    } catch (IOException e) {
      throw new UncheckedIOException("No SLD style for " + source, e);
    }
    A layer = new A(aModel, descriptor.getDisplayName(), null);
    layer.setStyler(S.TkM, styler);
    layer.setStyler(S.TkP, styler);
    return layer;
  }
}
