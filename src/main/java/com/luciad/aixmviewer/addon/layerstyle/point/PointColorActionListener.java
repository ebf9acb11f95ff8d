/*
 * Handles a click on the point color button. It opens a modal Swing color chooser over the panel,
 * starting from the button's color, stores the result on the button and then calls onCloneStyle on
 * the owning panel.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/**
 * ActionListener for the point color style
 *
 */

class PointColorActionListener implements ActionListener {
  final ValidatedPanel panel;
  final ColorChooserButton button;
  final AIXM5PointLayerCustomizerPanel outerPanel;

  PointColorActionListener(AIXM5PointLayerCustomizerPanel outerPanel, ValidatedPanel panel, ColorChooserButton button) {
    this.outerPanel = outerPanel;
    this.panel = panel;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // showDialog is modal, so the two lines below run only after the dialog closes.
    Color lColor = JColorChooser.showDialog(panel, com.luciad.lucy.util.language.a.KG("Edit Icon Color"), button.getSelectedColor());
    button.setSelectedColor(lColor);
    outerPanel.onCloneStyle();
  }
}
