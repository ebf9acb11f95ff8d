// Stand-in for the framework's adapter of an action to a Swing Action.
package com.luciad.gui.swing;

import com.luciad.gui.e;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

public class ad implements Action {

  private final e fAction;

  public ad(e aAction) {
    fAction = aAction;
  }

  public Object getValue(String aKey) {
    return fAction.getValue(aKey);
  }

  public void putValue(String aKey, Object aValue) {
    fAction.putValue(aKey, aValue);
  }

  public void setEnabled(boolean aEnabled) {
    if (fAction instanceof com.luciad.gui.a) {
      ((com.luciad.gui.a) fAction).setEnabled(aEnabled);
    }
  }

  public boolean isEnabled() {
    return fAction.isEnabled();
  }

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fAction.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fAction.removePropertyChangeListener(aListener);
  }

  public void actionPerformed(ActionEvent aEvent) {
    fAction.actionPerformed(aEvent);
  }
}
