/*
 * Treats closing the edit dialog from its window frame the same way as Cancel: the edition is
 * undone, changes are marked pending and the dialog is disposed.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class EditDialogCloseListener
    extends WindowAdapter {

  final EditStyleAction owner;
  final JDialog dialog;

  EditDialogCloseListener(EditStyleAction aAction, JDialog aDialog) {
    owner = aAction;
    dialog = aDialog;
  }

  @Override
  public void windowClosing(WindowEvent windowEvent) {
    owner.panel.presentationModel.undoEdition();
    owner.panel.setChangesPending( true );
    dialog.dispose();
  }
}
