/*
 * Enables or disables the navigation panel whenever the add-on's "status" property changes.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StatusChangeListener implements PropertyChangeListener {
  final NavigationPanel panel;

  StatusChangeListener(NavigationPanel aPanel) {
    panel = aPanel;
  }

  public void propertyChange(PropertyChangeEvent aEvt) {
    if ("status".equals(aEvt.getPropertyName())) {
      // The panel is enabled exactly when bZM() is not 1.
      panel.setEnabled(panel.addOn.bZM() != 1);
    }
  }
}
