// Part of the framework stand-in: the item that an action bar shows for an action placed by the
// settings, with the configured name; all else comes from the placed action.
package com.luciad.lucy.gui;

import com.luciad.gui.e;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

public class ConfiguredAction extends com.luciad.gui.a {

  final e fDelegate;

  ConfiguredAction(e aDelegate, String aName) {
    fDelegate = aDelegate;
    super.putValue("Name", aName);
  }

  public e getDelegate() {
    return fDelegate;
  }

  @Override
  public Object getValue(String aKey) {
    Object value = super.getValue(aKey);
    return value != null ? value : fDelegate.getValue(aKey);
  }

  @Override
  public boolean isEnabled() {
    return fDelegate.isEnabled();
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fDelegate.addPropertyChangeListener(aListener);
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fDelegate.removePropertyChangeListener(aListener);
  }

  @Override
  public void actionPerformed(ActionEvent aEvent) {
    fDelegate.actionPerformed(aEvent);
  }

  /**
   * Whether this item stands for the given action.
   */
  static boolean standsFor(Object aItem, Object aAction) {
    return aItem == aAction || (aItem instanceof ConfiguredAction && ((ConfiguredAction) aItem).fDelegate == aAction);
  }
}
