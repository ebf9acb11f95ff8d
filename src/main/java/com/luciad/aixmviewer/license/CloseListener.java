/*
 * OK-button listener that hides the ExpiryDialog it was built with, which ends the blocking
 * showDialog call.
 */
package com.luciad.aixmviewer.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
  final ExpiryDialog dialog;

  CloseListener(ExpiryDialog aDialog) {
    dialog = aDialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.setVisible(false);
  }
}
