/*
 * Handles the "No fill" radio button by calling the panel's onCloneStyle after its binding has
 * written false to fillActive.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoFillListener
    implements ActionListener {
  final AIXMAreaLayerCustomizerPanel customizerPanel;

  NoFillListener(AIXMAreaLayerCustomizerPanel aCustomizerPanel) {
    customizerPanel = aCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    customizerPanel.onCloneStyle();
  }
}
