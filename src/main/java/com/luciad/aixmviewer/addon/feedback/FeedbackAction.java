/*
 * Action that opens the desktop mail client on a new feedback message with a preset subject,
 * logging through FeedbackAddOn's logger instead of throwing when the URI or mail support fails.
 */
package com.luciad.aixmviewer.addon.feedback;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

class FeedbackAction extends com.luciad.gui.a {

  final FeedbackAddOn addOn;

  FeedbackAction(FeedbackAddOn aAddOn) {
    addOn = aAddOn;
  }

  @Override
  public void actionPerformed(ActionEvent aEvent) {
    URI uri = null;
    try {
      uri = new URI(
          "mailto:feedback@mapviewer.example" +
              "?subject=AIXM%205%20Viewer%20Feedback"
      );
    } catch (URISyntaxException e) {
      FeedbackAddOn.LOGGER.error("URI syntax error: " + e.getMessage());
    }

    Desktop desktop;
    // The assignment runs only after desktop support is confirmed, since getDesktop throws when it
    // is unsupported.
    if (Desktop.isDesktopSupported() &&
        (desktop = Desktop.getDesktop()).isSupported(Desktop.Action.MAIL)) {
      try {
        desktop.mail(uri);
      } catch (IOException e) {
        FeedbackAddOn.LOGGER.error("Desktop does not support mailto: " + e.getMessage());
      }
    } else {
      FeedbackAddOn.LOGGER.error("Desktop does not support mailto");
    }
  }

}
