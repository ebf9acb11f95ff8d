/*
 * Button handler that removes the selected style through the presentation model, flags pending
 * changes and repaints the style list so the removed entry disappears.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveStyleAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  RemoveStyleAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.presentationModel.removeSelectedStyle();
    panel.setChangesPending( true );
    panel.styleList.repaint();
  }
}
