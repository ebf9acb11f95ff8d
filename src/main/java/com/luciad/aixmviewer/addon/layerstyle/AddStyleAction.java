/*
 * Button handler that adds a style through the panel's presentation model and then calls the
 * panel's scrollToLastStyle, so the scroll runs against the already updated list.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStyleAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  AddStyleAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.presentationModel.addStyle();
    panel.scrollToLastStyle();
  }
}
