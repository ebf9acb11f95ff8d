package com.luciad.aixmviewer.addon.layerstyle.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;

/**
 * Paints its whole face itself: a white base, the selected colour at the given alpha, a black
 * border and, when disabled, a red cross.
 */
public class ColorChooserButton extends JButton {

  /**
   * The selected color
   */
  private Color selectedColor;
  /**
   * The alpha to apply
   */
  private final float alpha;

  /**
   * Creates the button with the passed initial color as selected by default.
   */
  public ColorChooserButton(Color aInitialColor) {
    this(aInitialColor, 1.0f);
  }

  /**
   * Creates the button, with the passed initial color as selected by default.
   */
  public ColorChooserButton(Color aInitialColor, float aAlphaToApply) {
    this.selectedColor = aInitialColor;
    this.alpha = aAlphaToApply;
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;

    // The white base is painted before the alpha is set, so a translucent colour shows blended
    // against white.
    paintBackground(g2);

    Composite oldComposite = g2.getComposite();
    AlphaComposite newComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha);
    g2.setComposite(newComposite);

    paintColorFill(g2);
    paintBorder(g2);
    paintDisabledMark(g2);

    // The previous composite is restored because this Graphics is shared with the rest of the
    // paint cycle.
    g2.setComposite(oldComposite);
  }

  private void paintDisabledMark(Graphics2D g2) {
    if (!isEnabled()) {
      paintCross(g2);
    }
  }

  private void paintBackground(Graphics2D g2) {
    g2.setColor(Color.white);
    g2.fillRect(0, 0, this.getWidth(), this.getHeight());
  }

  private void paintBorder(Graphics2D g2) {
    g2.setColor(Color.black);
    g2.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
  }

  private void paintColorFill(Graphics2D g2) {
    g2.setColor(this.selectedColor);
    g2.fillRect(0, 0, this.getWidth(), this.getHeight());
  }

  private void paintCross(Graphics2D g2) {
    g2.setColor(Color.red);
    g2.drawLine(0, 0, this.getWidth(), this.getHeight());
    g2.drawLine(0, this.getHeight(), this.getWidth(), 0);
  }

  /**
   * Returns the selected color
   */
  public Color getSelectedColor() {
    return selectedColor;
  }

  /**
   * Sets the current color to aColor, if it is not null.
   */
  public void setSelectedColor(Color aColor) {
    if (aColor == null) {
      return;
    }
    Color oldColor = this.selectedColor;
    selectedColor = aColor;
    this.firePropertyChange("selectedColor", oldColor, selectedColor);
    repaint();
  }
}
