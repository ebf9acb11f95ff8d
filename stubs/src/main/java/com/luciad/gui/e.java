// Stand-in for the framework's action interface.
package com.luciad.gui;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface e extends ActionListener {

  Object getValue(String aKey);

  void putValue(String aKey, Object aValue);

  boolean isEnabled();

  void addPropertyChangeListener(PropertyChangeListener aListener);

  void removePropertyChangeListener(PropertyChangeListener aListener);
}
