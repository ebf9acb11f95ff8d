// Stand-in for the framework's active settable: an on/off item of an action bar.
package com.luciad.lucy.gui;

public interface C {

  Object getValue(String aKey);

  boolean isEnabled();

  boolean isActive();

  void setActive(boolean aActive);
}
