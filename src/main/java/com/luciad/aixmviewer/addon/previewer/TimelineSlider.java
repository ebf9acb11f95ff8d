package com.luciad.aixmviewer.addon.previewer;

import java.awt.event.MouseEvent;

import javax.swing.JSlider;

/**
 * The timeline's slider. It is transparent, so the ticks that the panel paints beneath it are seen,
 * and its tooltip is the time of the tick under the pointer.
 */
class TimelineSlider extends JSlider {
  final TimelinePanel panel;

  TimelineSlider(TimelinePanel aPanel, int aMin, int aMax) {
    super(aMin, aMax);
    panel = aPanel;
    setOpaque(false);
  }

  /**
   * The slider fills the panel, so its points are the panel's; null away from a tick.
   */
  public String getToolTipText(MouseEvent aEvent) {
    return panel.getTooltipText(aEvent);
  }
}
