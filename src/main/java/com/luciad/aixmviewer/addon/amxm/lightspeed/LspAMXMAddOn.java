/*
 * Registers AMXM support for a Lightspeed map: the base format is an LspAMXMFormat around an F
 * that carries the environment, both prefixes, the preferences and an AmxmModelFilter, and the
 * format is then wrapped in a TLcyLspSafeGuardFormatWrapper.
 */
package com.luciad.aixmviewer.addon.amxm.lightspeed;

import com.luciad.lucy.addons.lightspeed.ALcyLspFormatAddOn;
import com.luciad.lucy.format.lightspeed.F;
import com.luciad.lucy.format.lightspeed.TLcyLspSafeGuardFormatWrapper;
import com.luciad.lucy.format.lightspeed.a;
import com.luciad.lucy.util.d;

/**
 * AddOn that creates all the infrastructure to make AMXM support available in a Lightspeed-based application.
 */
public class LspAMXMAddOn extends ALcyLspFormatAddOn {

  public LspAMXMAddOn() {
    super(d.getLongPrefix(LspAMXMAddOn.class),
          d.getShortPrefix(LspAMXMAddOn.class));
  }

  protected a createBaseFormat() {
    return new LspAMXMFormat(this, new F(
            getLucyEnv(), getLongPrefix(), getShortPrefix(), getPreferences(), new AmxmModelFilter(this)));
  }

  /**
   * Final, so subclasses cannot drop the wrapper.
   */
  protected final a createFormatWrapper(a aFormat) {
    return new TLcyLspSafeGuardFormatWrapper(aFormat);
  }
}
