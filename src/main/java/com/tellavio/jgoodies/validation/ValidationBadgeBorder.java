/*
 * Wraps another Swing border and draws a warning icon over it in one corner chosen by a
 * BadgePosition. The icon is loaded once from the class path when the class initializes. Insets
 * and opacity come from the wrapped border, so adding the badge never changes the component's
 * layout.
 */
package com.tellavio.jgoodies.validation;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.border.Border;

/**
 * Custom border that show validation issues by adding icon.
 * Is installed using {@link ValidationUtils#validate(javax.swing.JComponent, com.jgoodies.validation.ValidationResultModel, java.util.EnumSet, Object...)}
 */
public class ValidationBadgeBorder implements Border {

  /**
   * Loaded in a static initializer, so a missing or unreadable resource makes class initialization
   * fail and no instance can be created.
   */
  private static final Image warningIcon = loadImage(ValidationBadgeBorder.class.getClassLoader(), "images/icons/warning_16.png");

  private static Image loadImage(ClassLoader loader, String location) {
    URL imageURL = loader.getResource(location);
    if (imageURL == null) {
      throw new RuntimeException("Could not find image " + location);
    } else {
      try {
        return ImageIO.read(imageURL);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * May be null; then the insets are zero and nothing is painted beneath the icon.
   */
  private Border wrappedBorder;
  private BadgePosition badgePosition;

  public ValidationBadgeBorder(Border borderToWrap, BadgePosition badgePosition) {
    wrappedBorder = borderToWrap;
    this.badgePosition = badgePosition;
  }

  public Border getBorder() {
    return wrappedBorder;
  }

  public Insets getBorderInsets(Component component) {
    return wrappedBorder != null ? wrappedBorder.getBorderInsets(component) : new Insets(0, 0, 0, 0);
  }

  public boolean isBorderOpaque() {
    return wrappedBorder != null && wrappedBorder.isBorderOpaque();
  }

  public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
    if (wrappedBorder != null) {
      wrappedBorder.paintBorder(component, graphics, x, y, width, height);
    }

    Insets borderInsets = getBorderInsets(component);
    int ix;
    int iy;
    // The icon is placed just inside the insets at the chosen corner. For TOP_RIGHT with x 0,
    // width 100, right inset 2 and a 16-pixel-wide icon, ix is 100 - 16 - 2 = 82. A null position
    // throws here.
    switch (badgePosition) {
      case TOP_LEFT:
        ix = x + borderInsets.left;
        iy = y + borderInsets.top;
        break;
      case TOP_RIGHT:
        ix = x + width - warningIcon.getWidth(null) - borderInsets.right;
        iy = y + borderInsets.top;
        break;
      case BOTTOM_LEFT:
        ix = x + borderInsets.left;
        iy = y + height - warningIcon.getHeight(null) - borderInsets.bottom;
        break;
      case BOTTOM_RIGHT:
      default:
        ix = x + width - warningIcon.getWidth(null) - borderInsets.right;
        iy = y + height - warningIcon.getHeight(null) - borderInsets.bottom;
        break;
    }
    graphics.drawImage(warningIcon, ix, iy, null);
  }
}
