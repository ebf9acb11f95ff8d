package com.luciad.aixmviewer.addon.layerstyle.area;

import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.swing.ColorUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FillColorListener
    implements ActionListener {
  final ValidatedPanel namePanel;
  final ColorChooserButton colorButton;
  final AIXMAreaLayerCustomizerPanel customizerPanel;

  FillColorListener(AIXMAreaLayerCustomizerPanel aCustomizerPanel, ValidatedPanel aNamePanel, ColorChooserButton aFillColorButton) {
    customizerPanel = aCustomizerPanel;
    namePanel = aNamePanel;
    colorButton = aFillColorButton;
  }

  /**
   * Asks ColorUtil.chooseColor for a color, starting from the button's current one. The button's
   * selectedColor is bound to fillColor, so the style holds the result before onCloneStyle runs.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    Color newColor = ColorUtil.chooseColor(namePanel, colorButton.getSelectedColor());
    colorButton.setSelectedColor(newColor);
    customizerPanel.onCloneStyle();
  }
}
