// Stand-in for the framework's add-on whose settings file is loaded as its preferences.
package com.luciad.lucy.addons;

import com.luciad.lucy.d;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class ALcyPreferencesAddOn extends a {

  private final String fLongPrefix;
  private final String fShortPrefix;
  private a_2 fPreferences;
  private d fLucyEnv;

  protected ALcyPreferencesAddOn(String aLongPrefix, String aShortPrefix) {
    fLongPrefix = aLongPrefix;
    fShortPrefix = aShortPrefix;
  }

  public void plugInto(d aLucyEnv) {
    fLucyEnv = aLucyEnv;
    try {
      fPreferences = new f().Po(getConfigSourceName());
    } catch (IOException e) {
      throw new UncheckedIOException("Could not read the settings of " + getClass().getName(), e);
    }
  }

  public void unplugFrom(d aLucyEnv) {
    fLucyEnv = null;
  }

  public a_2 getPreferences() {
    return fPreferences;
  }

  public String getLongPrefix() {
    return fLongPrefix;
  }

  public String getShortPrefix() {
    return fShortPrefix;
  }

  public d getLucyEnv() {
    return fLucyEnv;
  }
}
