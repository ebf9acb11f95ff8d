/*
 * Forwards every action event from the line width combo box to onCloneStyle of the owning
 * AIXMLineLayerCustomizerPanel, without reading the event.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the line refresh action
 *
 */
class LineRefreshActionListener implements ActionListener {
  final AIXMLineLayerCustomizerPanel outerPanel;

  LineRefreshActionListener(AIXMLineLayerCustomizerPanel outerPanel) {
    this.outerPanel = outerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    outerPanel.onCloneStyle();
  }
}
