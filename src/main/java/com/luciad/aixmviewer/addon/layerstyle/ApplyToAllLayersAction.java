/*
 * Button handler that asks the user to confirm, and only on OK has the panel's presentation model
 * apply the selected style to every layer.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class ApplyToAllLayersAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  ApplyToAllLayersAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // A null parent makes the dialog use a default frame; the call blocks until the user answers
    // or closes it.
    int res = JOptionPane.showConfirmDialog( null,
                                             "Are you sure you want to apply the selected style to all the layers?", "",
                                             JOptionPane.OK_CANCEL_OPTION );
    // Cancel or closing applies nothing.
    if ( res == JOptionPane.OK_OPTION ) {
      panel.presentationModel.applyStyleToAllLayers();
    }
  }
}
