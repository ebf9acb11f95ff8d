package com.luciad.aixmviewer.addon.previewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseAdapter extends MouseAdapter {
  /**
   * Records whether eEf() was called on press, so release calls run() only to resume that
   * playback.
   */
  private boolean pressedWhilePlaying = false;
  final TimelinePanel panel;

  SliderMouseAdapter(TimelinePanel aPanel) {
    panel = aPanel;
  }

  public void mousePressed(MouseEvent aEvent) {
    if (panel.addOn != null) {
      if (panel.addOn.bZM() == 1) {
        // Interrupt the running player while the slider is pressed
        pressedWhilePlaying = true;
        panel.addOn.eEf();
      } else {
        // Only start player on mouseReleased when it was already playing
        pressedWhilePlaying = false;
      }
    }
  }

  /**
   * Without a press while bZM() returned 1, release does nothing.
   */
  public void mouseReleased(MouseEvent aEvent) {
    if (panel.addOn != null) {
      if (pressedWhilePlaying) {
        panel.addOn.run();
      }
    }
  }
}
