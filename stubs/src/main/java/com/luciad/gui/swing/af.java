// Stand-in for the framework's adapter of an icon to a Swing icon.
package com.luciad.gui.swing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class af implements Icon {

  private final Icon fIcon;

  public af(Icon aIcon) {
    fIcon = aIcon;
  }

  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    fIcon.paintIcon(aComponent, aGraphics, aX, aY);
  }

  public int getIconWidth() {
    return fIcon.getIconWidth();
  }

  public int getIconHeight() {
    return fIcon.getIconHeight();
  }
}
