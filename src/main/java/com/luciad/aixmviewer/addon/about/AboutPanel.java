/*
 * Paints the about icon at the panel's top-left corner and reports the icon's dimensions as its
 * preferred size, so packing the dialog sizes it to the image; a null icon gives a zero preferred
 * size.
 */
package com.luciad.aixmviewer.addon.about;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class AboutPanel extends JPanel {
  final AboutAction owner;

  AboutPanel(AboutAction aboutAction) {
    owner = aboutAction;
  }

  @Override
  public Dimension getPreferredSize() {
    return owner.icon == null ? new Dimension(0, 0) : new Dimension(owner.icon.getIconWidth(), owner.icon.getIconHeight());
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // Paint the image
    owner.icon.paintIcon(this, g, 0, 0);
  }
}
