/*
 * Action listener that marks its panel as having pending changes on every event it receives,
 * whatever the event holds, so any control wired to it flags unsaved edits.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangesPendingAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  ChangesPendingAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.setChangesPending(true);
  }
}
