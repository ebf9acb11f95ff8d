/*
 * Holds the timeline panel weakly and tells it to reload its date format when
 * "defaultDateTimeFormat" changes.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

class DateFormatListener implements PropertyChangeListener {
  WeakReference<TimelinePanel> panelRef;

  public DateFormatListener(TimelinePanel aPanel) {
    panelRef = new WeakReference<TimelinePanel>(aPanel);
  }

  public void propertyChange(PropertyChangeEvent aEvent) {
    TimelinePanel panel = panelRef.get();
    // After the panel has been collected, the listener unregisters itself from the event source,
    // which it casts to com.luciad.lucy.d.
    if (panel == null) {
      ((com.luciad.lucy.d) aEvent.getSource())
              .removePropertyChangeListener(this);
    } else if ("defaultDateTimeFormat".equals(
            aEvent.getPropertyName())) {
      panel.updateDateFormat();
    }
  }
}
