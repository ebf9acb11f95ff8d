/*
 * Handles a click on the line color button. It opens ColorUtil's chooser over the panel, seeded
 * with the button's current color, stores the result on the button and then asks the owning
 * customizer panel to clone its style.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.swing.ColorUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the color line style
 *
 */
class LineColorActionListener implements ActionListener {

  /**
   * Parent component for the chooser.
   */
  final ValidatedPanel panel;
  final ColorChooserButton button;
  final AIXMLineLayerCustomizerPanel outerPanel;

  LineColorActionListener(AIXMLineLayerCustomizerPanel outerPanel, ValidatedPanel panel, ColorChooserButton button) {
    this.outerPanel = outerPanel;
    this.panel = panel;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    Color lColor = ColorUtil.chooseColor(panel, button.getSelectedColor());
    button.setSelectedColor(lColor);
    // This runs after the button update, so the new color has already passed through the button's
    // property connector when onCloneStyle runs.
    outerPanel.onCloneStyle();
  }
}
