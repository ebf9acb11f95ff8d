/*
 * Handles the "Color" fill radio button by calling the panel's onCloneStyle after its binding has
 * written true to fillActive.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorFillListener
    implements ActionListener {
  final AIXMAreaLayerCustomizerPanel customizerPanel;

  ColorFillListener(AIXMAreaLayerCustomizerPanel aCustomizerPanel) {
    customizerPanel = aCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    customizerPanel.onCloneStyle();
  }
}
