/*
 * Button listener that ignores the event's contents and simply marks its panel as having pending
 * changes each time it fires, so unsaved edits get flagged.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangesPendingButtonAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  ChangesPendingButtonAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.setChangesPending(true);
  }
}
