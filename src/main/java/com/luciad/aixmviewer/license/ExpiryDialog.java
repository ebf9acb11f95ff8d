/*
 * Application-modal Swing dialog that tells the user a product version has expired or will soon
 * expire. Callers set the message text and a UIManager icon key, then call showDialog. showDialog
 * builds the icon panel, the message-and-link panel and the OK-button panel from those fields at
 * that moment, then packs and shows the window. Because the dialog is modal, showDialog blocks
 * until the OK button's CloseListener hides it. The setters must therefore run before showDialog.
 */
package com.luciad.aixmviewer.license;

import com.luciad.internal.g.b.g;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXHyperlink;

@SuppressWarnings({"serial"})
class ExpiryDialog extends JDialog {
  // Package-visible so that BrowseAction can log through it.
  static final com.luciad.util.logging.a LOGGER = com.luciad.util.logging.c.getLogger(ExpiryDialog.class);
  private String message = null;
  private String iconKey = null;

  @SuppressWarnings({"unchecked"})
  public ExpiryDialog() {
    // With a null owner the dialog has no parent window; APPLICATION_MODAL blocks input to the
    // application's other windows while it is visible.
    super(null, "AIXM 5 Viewer", Dialog.ModalityType.APPLICATION_MODAL);
    setIconImages(g.JTS);
    //center in the middle of the screen
    DisplayMode displayMode = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode();
    // The position is computed from the default screen's display mode and the size at construction
    // time, before showDialog packs. For example, a 1920x1080 screen and a size of w x h give
    // ((1920-w)/2, (1080-h)/2).
    setLocation((displayMode.getWidth() - getSize().width) / 2, (displayMode.getHeight() - getSize().height) / 2);
  }

  /**
   * Create the panel with the icon
   */
  private Component createIconPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    // The icon is looked up when the panel is built; a key with no UIManager entry gives a null
    // icon and an empty label.
    panel.add(new JLabel(UIManager.getIcon(iconKey)));
    return panel;
  }

  /**
   * Create the panel with the message and the link to download the new version
   */
  private Component createMessagePanel() {
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
    // A null message produces an empty label.
    panel.add(new JLabel(message));
    panel.add(createLinkLabel());
    return panel;
  }

  /**
   * Create the panel with the OK button
   */
  private Component createButtonPanel() {
    JButton button = new JButton("OK");
    button.addActionListener(new CloseListener(this));
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
    panel.add(Box.createHorizontalGlue());
    panel.add(button);
    return panel;
  }

  /**
   * Creates a link to the website where the new version of the product can be downloaded.
   */
  private JXHyperlink createLinkLabel() {
    // Clicking the link runs BrowseAction. Using the same colour for the clicked and unclicked
    // states keeps its look unchanged after a visit.
    final JXHyperlink hyperlink = new JXHyperlink(new BrowseAction(this));
    hyperlink.setText("www.vendor.example");
    hyperlink.setClickedColor(new Color(34, 31, 115));
    hyperlink.setUnclickedColor(new Color(34, 31, 115));
    // Not focusable, so keyboard focus goes past the link to the OK button.
    hyperlink.setFocusable(false);
    return hyperlink;
  }

  String getMessage() {
    return message;
  }

  void setMessage(String message) {
    this.message = message;
  }

  String getIconKey() {
    return iconKey;
  }

  void setIconKey(String iconKey) {
    this.iconKey = iconKey;
  }

  /**
   * Creates the complete dialog content from the three panels: icon, message and button
   */
  void showDialog() {
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    panel.setLayout(new BorderLayout());
    // BEFORE_LINE_BEGINS puts the icon on the leading side (left in left-to-right locales). The
    // message fills the centre and the button row sits at the bottom.
    panel.add(createIconPanel(), BorderLayout.BEFORE_LINE_BEGINS);
    panel.add(createMessagePanel(), BorderLayout.CENTER);
    panel.add(createButtonPanel(), BorderLayout.PAGE_END);
    getContentPane().add(panel);
    // pack sizes the window to the panels; setVisible then blocks until the dialog is hidden.
    pack();
    setVisible(true);
  }
}
