package com.luciad.aixmviewer.addon.previewer;

class TimeChangedListener implements com.luciad.util.p {
  final NavigationPanel panel;

  TimeChangedListener(NavigationPanel aPanel) {
    panel = aPanel;
  }

  /**
   * The step times follow the model times of the shared state.
   */
  public void stateChanged(com.luciad.util.am aEvent) {
    panel.updateTimes(panel.state.getModelTimes());
  }
}
