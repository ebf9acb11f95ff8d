/*
 * Calls the panel's onCloneStyle each time the width combo fires an action, which comes after the
 * combo adapter has stored the chosen width.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WidthChangeListener
    implements ActionListener {
  final AIXMAreaLayerCustomizerPanel customizerPanel;

  WidthChangeListener(AIXMAreaLayerCustomizerPanel aCustomizerPanel) {
    customizerPanel = aCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    customizerPanel.onCloneStyle();
  }
}
