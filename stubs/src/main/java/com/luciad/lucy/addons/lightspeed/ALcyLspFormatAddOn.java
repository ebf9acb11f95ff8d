// Stand-in for the framework's Lightspeed format add-on: it builds its format and registers the
// format's layer factory, which then makes the layers of the models the format accepts.
package com.luciad.lucy.addons.lightspeed;

import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.d;
import com.luciad.lucy.format.lightspeed.a;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;

public abstract class ALcyLspFormatAddOn extends ALcyPreferencesAddOn {

  private a fFormat;

  protected ALcyLspFormatAddOn(String aLongPrefix, String aShortPrefix) {
    super(aLongPrefix, aShortPrefix);
  }

  /**
   * Loads the preferences, then makes the format ({@link #createBaseFormat()} wrapped by {@link
   * #createFormatWrapper}) and adds its layer factory to the environment.
   */
  public void plugInto(d aLucyEnv) {
    super.plugInto(aLucyEnv);
    fFormat = createFormatWrapper(createBaseFormat());
    ILspLayerFactory layerFactory = fFormat.getLayerFactory();
    if (layerFactory != null) {
      aLucyEnv.addLayerFactory(layerFactory);
    }
  }

  protected abstract a createBaseFormat();

  protected a createFormatWrapper(a aFormat) {
    return aFormat;
  }

  /**
   * The format made when the add-on was plugged in, or null before.
   */
  public a getFormat() {
    return fFormat;
  }
}
