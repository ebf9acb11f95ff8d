/*
 * Cancel button handler for the style edit dialog: restores the edited style through undoEdition,
 * flags the panel as having pending changes and disposes the dialog.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class EditCancelAction
    implements ActionListener {

  final EditStyleAction owner;
  final JDialog dialog;

  EditCancelAction(EditStyleAction aAction, JDialog aDialog) {
    owner = aAction;
    dialog = aDialog;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    owner.panel.presentationModel.undoEdition();
    owner.panel.setChangesPending( true );
    dialog.dispose();
  }
}
