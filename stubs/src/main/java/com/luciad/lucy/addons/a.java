// Stand-in for the framework's add-on base class.
package com.luciad.lucy.addons;

import com.luciad.lucy.d;

public abstract class a {

  private String fConfigSourceName;

  public abstract void plugInto(d aLucyEnv);

  public abstract void unplugFrom(d aLucyEnv);

  public String getConfigSourceName() {
    return fConfigSourceName;
  }

  /**
   * Called by the front end with the settings file that the add-on list names for this add-on.
   */
  public void setConfigSourceName(String aConfigSourceName) {
    fConfigSourceName = aConfigSourceName;
  }
}
