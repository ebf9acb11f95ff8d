/*
 * Refreshes the timeline panel on every property change it receives, whatever the property name.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DateChangeListener implements PropertyChangeListener {
  final TimelinePanel panel;

  DateChangeListener(TimelinePanel aPanel) {
    panel = aPanel;
  }

  public void propertyChange(PropertyChangeEvent aEvent) {
    panel.refresh();
  }
}
