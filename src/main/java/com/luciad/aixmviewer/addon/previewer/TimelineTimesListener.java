package com.luciad.aixmviewer.addon.previewer;

class TimelineTimesListener implements com.luciad.util.p {
  final TimelinePanel panel;

  TimelineTimesListener(TimelinePanel aPanel) {
    panel = aPanel;
  }

  /**
   * The ticks are rebuilt from the current model times, so the ticks of removed models go.
   */
  public void stateChanged(com.luciad.util.am aEvent) {
    panel.ticks.clear();
    panel.createTicks(panel.state.getModelTimes());
    panel.repaint();
  }
}
