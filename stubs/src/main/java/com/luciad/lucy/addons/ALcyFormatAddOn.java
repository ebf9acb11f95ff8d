// Stand-in for the framework's format add-on: it builds its format and registers the format's
// decoders with the application's model decoder.
package com.luciad.lucy.addons;

import com.luciad.internal.lucy.format.v;
import com.luciad.lucy.d;
import com.luciad.model.ILcdModelDecoder;

public abstract class ALcyFormatAddOn extends ALcyPreferencesAddOn {

  private com.luciad.lucy.format.b fFormat;

  protected ALcyFormatAddOn(String aLongPrefix, String aShortPrefix) {
    super(aLongPrefix, aShortPrefix);
  }

  /**
   * Loads the preferences, then makes the format ({@link #createBaseFormat()} wrapped by {@link
   * #createFormatWrapper}) and adds its decoders to {@code d.cuW()}, so that the files they decode
   * open.
   */
  public void plugInto(d aLucyEnv) {
    super.plugInto(aLucyEnv);
    fFormat = createFormatWrapper(createBaseFormat());
    for (ILcdModelDecoder decoder : fFormat.getModelDecoders()) {
      aLucyEnv.cuW().addModelDecoder(decoder);
    }
  }

  protected abstract com.luciad.lucy.format.b createBaseFormat();

  /**
   * The standard wrapper chain around the base format.
   */
  protected com.luciad.lucy.format.b createFormatWrapper(com.luciad.lucy.format.b aBaseFormat) {
    return v.a(aBaseFormat, getPreferences(), getShortPrefix(), false);
  }

  /**
   * The format made when the add-on was plugged in, or null before.
   */
  public com.luciad.lucy.format.b getFormat() {
    return fFormat;
  }
}
