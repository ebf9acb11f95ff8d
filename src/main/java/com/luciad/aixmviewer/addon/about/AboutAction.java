/*
 * Builds and shows a non-resizable dialog whose content is an AboutPanel that paints the icon,
 * with a transparent column of three hyperlink components along its bottom edge. The constructor
 * only stores the icon and four strings, and actionPerformed builds a new dialog on every call, so
 * repeated triggers open separate dialogs. AIXMViewerAboutBoxAddOn passes its version text as the
 * download label and its website text as the division label.
 */
package com.luciad.aixmviewer.addon.about;

import com.luciad.gui.aa;
import com.luciad.gui.r;
import com.luciad.internal.g.g;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Action that shows a dialog with the about image and a number of links.
 */
public class AboutAction extends com.luciad.gui.a {

  /**
   * Package-visible because AboutPanel reads it to size itself and to paint the image.
   */
  final aa icon;

  private final String downloadLabel;
  private final String divisionLabel;
  private final String notesLabel;
  private final String notesPath;

  public AboutAction(aa aIcon, String aDownloadLabel, String aDivisionLabel, String aNotesLabel, String aNotesPath) {
    icon = aIcon;
    downloadLabel = aDownloadLabel;
    divisionLabel = aDivisionLabel;
    notesLabel = aNotesLabel;
    notesPath = aNotesPath;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Get the parent frame
    Frame parent = r.bP(e);

    JDialog dialog = new JDialog(parent);
    dialog.setTitle("About AIXM 5 Viewer");
    dialog.setLayout(new GridBagLayout());
    dialog.setResizable(false);

    AboutPanel panel = new AboutPanel(this);
    panel.setLayout(new BorderLayout());
    dialog.add(panel);

    // AboutPanel reports the icon size as its preferred size, so the link panel at PAGE_END is
    // laid out inside the image area and drawn over its lower part.
    JPanel linkPanel = createLinkPanel();
    panel.add(linkPanel, BorderLayout.PAGE_END);

    // Packing comes before positioning so that setLocationRelativeTo centres the dialog using its
    // final size.
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
  }

  private JPanel createLinkPanel() {
    JPanel linkPanel = new JPanel();
    linkPanel.setLayout(new BoxLayout(linkPanel, BoxLayout.PAGE_AXIS));
    linkPanel.setBorder(BorderFactory.createEmptyBorder(0, 15, 10, 0));

    JPanel downloadPanel = createDownloadPanel();
    linkPanel.add(downloadPanel);

    g divisionLink = new g("https://www.vendor.example/company/divisions/safety-infrastructure-geospatial", divisionLabel);
    linkPanel.add(divisionLink);

    // notesPath is the thirdPartyLibrariesPath preference as read by the add-on, which defaults to
    // null when the preference is absent.
    g notesLink = new g(notesPath, notesLabel);
    linkPanel.add(notesLink);

    // A fully transparent colour together with setOpaque(false) lets the image painted behind the
    // links show through.
    linkPanel.setBackground(new Color(0, 0, 0, 0));
    linkPanel.setOpaque(false);

    return linkPanel;
  }

  private JPanel createDownloadPanel() {
    JPanel downloadPanel = new JPanel();
    downloadPanel.setLayout(new BoxLayout(downloadPanel, BoxLayout.PAGE_AXIS));

    g downloadLink = new g("https://go.vendor.example/aixm-5-viewer-download", downloadLabel);
    downloadPanel.add(downloadLink);

    downloadPanel.setBackground(new Color(0, 0, 0, 0));
    downloadPanel.setOpaque(false);
    // The 7-pixel bottom border separates the download link from the links below it.
    downloadPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));
    return downloadPanel;
  }
}
