/*
 * OK button handler for the style edit dialog: calls the panel's onCloneStyle, repaints the style
 * list so it shows the edited style, then disposes the dialog.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class EditOkAction
    implements ActionListener {

  final JDialog dialog;
  final EditStyleAction owner;

  EditOkAction(EditStyleAction editStyleAction, JDialog aDialog) {
    owner = editStyleAction;
    dialog = aDialog;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    owner.panel.onCloneStyle();
    owner.panel.styleList.repaint();
    dialog.dispose();
  }
}
