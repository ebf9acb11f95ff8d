/*
 * Action behind the expiry dialog's hyperlink: it asks the desktop's default browser to open the
 * vendor site, and if that throws IOException it only logs a warning through the dialog's shared
 * logger.
 */
package com.luciad.aixmviewer.license;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.AbstractAction;

class BrowseAction extends AbstractAction {
  final ExpiryDialog dialog;

  BrowseAction(ExpiryDialog aDialog) {
    dialog = aDialog;
  }

  @SuppressWarnings({"ThrowableResultOfMethodCallIgnored"})
  public void actionPerformed(ActionEvent e) {
    try {
      Desktop.getDesktop().browse(URI.create("http://www.vendor.example"));
    } catch (IOException e1) {
      ExpiryDialog.LOGGER.warn("Could not open http://www.vendor.example");
    }
  }
}
