// Stand-in for the framework's hyperlink label: a click opens its target (a URL or a file path) in
// the desktop's browser. The target is its tool tip.
package com.luciad.internal.g;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.logging.Logger;

import javax.swing.JLabel;

public class g extends JLabel {

  public g(String aTarget, String aHtmlLabel) {
    super(aHtmlLabel);
    setToolTipText(aTarget);
    if (aTarget != null) {
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent aEvent) {
          browse(aTarget);
        }
      });
    }
  }

  private static void browse(String aTarget) {
    try {
      URI uri = aTarget.contains("://") ? URI.create(aTarget) : new File(aTarget).toURI();
      Desktop.getDesktop().browse(uri);
    } catch (IOException | RuntimeException e) {
      Logger.getLogger(g.class.getName()).warning("Could not open " + aTarget + ": " + e.getMessage());
    }
  }
}
