package com.luciad.aixmviewer.addon.layerstyle.gui;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Renders a stroke width as a horizontal sample line of that width. One panel instance is reused
 * for every cell, so the width and colours are set again on every call; a null value (no style
 * selected) paints no line.
 */
public class StrokeWidthRenderer extends JPanel implements ListCellRenderer {

  private Number width;

  @Override
  public Component getListCellRendererComponent(JList aList, Object aValue, int aIndex, boolean aIsSelected, boolean aCellHasFocus) {
    // Values are any Number, e.g. the Float options of the combo or the style's Float width.
    width = (Number) aValue;
    if (aIsSelected) {
      setBackground(aList.getSelectionBackground());
      setForeground(aList.getSelectionForeground());
    } else {
      setBackground(aList.getBackground());
      setForeground(aList.getForeground());
    }
    return this;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (width == null) {
      return;
    }
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setColor(getForeground());
    g2d.setStroke(new BasicStroke(width.floatValue(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
    // The line runs through the vertical middle, with a small margin left and right.
    int y = getHeight() / 2;
    g2d.drawLine(5, y, getWidth() - 5, y);
    g2d.dispose();
  }
}
