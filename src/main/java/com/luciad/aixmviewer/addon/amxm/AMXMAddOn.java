/*
 * Registers AMXM reading with the add-on framework: prefixes are derived from this class,
 * createBaseFormat builds an AMXMFormat from them with the environment and preferences, and
 * createFormatWrapper passes that format to v.a.
 */
package com.luciad.aixmviewer.addon.amxm;

import com.luciad.internal.lucy.format.v;
import com.luciad.lucy.addons.ALcyFormatAddOn;

/**
 * Plug-in class for reading AMXM files.
 */
public class AMXMAddOn extends ALcyFormatAddOn {

  /**
   * Creates and initializes a new AMXM add-on instance.
   */
  public AMXMAddOn() {
    super(com.luciad.lucy.util.d.getLongPrefix(AMXMAddOn.class), com.luciad.lucy.util.d.getShortPrefix(AMXMAddOn.class));
  }

  protected com.luciad.lucy.format.b createBaseFormat() {
    return new AMXMFormat(getLucyEnv(), getLongPrefix(), getShortPrefix(), getPreferences());
  }

  protected com.luciad.lucy.format.b createFormatWrapper(com.luciad.lucy.format.b aBaseFormat) {
    return v.a(
        aBaseFormat,
        getPreferences(),
        getShortPrefix(),
        false
    );
  }
}
