// Stand-in for the framework's base action: named values and an enabled state, with change events.
package com.luciad.gui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public abstract class a implements e {

  private final Map<String, Object> fValues = new HashMap<>();
  private final PropertyChangeSupport fSupport = new PropertyChangeSupport(this);
  private boolean fEnabled = true;

  public a() {
  }

  public a(String aName) {
    setName(aName);
  }

  public void setName(String aName) {
    putValue("Name", aName);
  }

  public void setIcon(Icon aIcon) {
    putValue("SmallIcon", aIcon);
  }

  public void setShortDescription(String aDescription) {
    putValue("ShortDescription", aDescription);
  }

  public Object getValue(String aKey) {
    return fValues.get(aKey);
  }

  public void putValue(String aKey, Object aValue) {
    Object old = fValues.put(aKey, aValue);
    fSupport.firePropertyChange(aKey, old, aValue);
  }

  public boolean isEnabled() {
    return fEnabled;
  }

  public void setEnabled(boolean aEnabled) {
    boolean old = fEnabled;
    fEnabled = aEnabled;
    fSupport.firePropertyChange("enabled", old, aEnabled);
  }

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fSupport.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fSupport.removePropertyChangeListener(aListener);
  }
}
