/*
 * Forwards each change event from the size spinner it is registered on to onCloneStyle of the
 * owning AIXM5PointLayerCustomizerPanel, without reading the event.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener for the point size style
 *
 */
class PointSizeChangeListener implements ChangeListener {
  final AIXM5PointLayerCustomizerPanel outerPanel;

  PointSizeChangeListener(AIXM5PointLayerCustomizerPanel outerPanel) {
    this.outerPanel = outerPanel;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    outerPanel.onCloneStyle();
  }
}
