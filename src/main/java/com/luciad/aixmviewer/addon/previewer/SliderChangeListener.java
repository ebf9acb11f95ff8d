package com.luciad.aixmviewer.addon.previewer;

import java.util.Date;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
  final TimelinePanel panel;

  SliderChangeListener(TimelinePanel aPanel) {
    panel = aPanel;
  }

  /**
   * The date listener is removed around setDate so that refresh does not move the slider back
   * while the user is dragging it.
   */
  public void stateChanged(ChangeEvent aE) {
    if (panel.addOn != null) {
      // remove listener as long as we are changing the date
      panel.addOn.removePropertyChangeListener(panel.addOnPropertyListener);
      // change the date based on the slider position
      panel.addOn.setDate(new Date(panel.getCurrentTime()));

      panel.addOn.addPropertyChangeListener(panel.addOnPropertyListener);
    }
  }
}
