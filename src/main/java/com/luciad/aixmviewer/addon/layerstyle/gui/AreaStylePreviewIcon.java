/*
 * Paints a fixed 13 by 10 pixel swatch that previews an area style. It fills the inside when the
 * style's fill is active, then draws the outline in the style's outline color and line width. A
 * null style falls back to one shared default style, so painting never meets a null style.
 */
package com.luciad.aixmviewer.addon.layerstyle.gui;

import com.luciad.aixmviewer.addon.layerstyle.area.AreaLayerStyle;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

public class AreaStylePreviewIcon implements Icon {

  private static final AreaLayerStyle DEFAULT_STYLE = new AreaLayerStyle();
  private static final Dimension DEFAULT_SIZE = new Dimension(13, 10);
  private AreaLayerStyle style;
  private Dimension size;

  public AreaStylePreviewIcon() {
    style = DEFAULT_STYLE;
    size = DEFAULT_SIZE;
  }

  public void setAreaLayerStyle(AreaLayerStyle aStyle) {
    if (aStyle == null) {
      style = DEFAULT_STYLE;
    } else {
      style = aStyle;
    }
  }

  @Override
  public void paintIcon(Component c, Graphics g, int aX, int aY) {
    // Works on a copy of the Graphics, so the color and stroke set here do not carry over to the
    // caller; the copy is disposed at the end.
    Graphics2D g2d = (Graphics2D) g.create();
    if (style.isFillActive()) {
      g2d.setColor(style.getFillColor());
      // Fills from aX up to aX+11 and from aY up to aY+8, which is 12 by 9 pixels; the outline
      // then covers the right and bottom edges.
      g2d.fillRect(aX, aY, size.width-1, size.height-1);
    }
    g2d.setColor(style.getOutlineColor());
    g2d.setStroke(new BasicStroke(style.getLineWidth()));
    // drawRect with width 12 and height 9 covers 13 by 10 pixels, which matches getIconWidth and
    // getIconHeight.
    g2d.drawRect(aX, aY, size.width - 1, size.height - 1);
    g2d.dispose();
  }

  @Override
  public int getIconWidth() {
    return size.width;
  }

  @Override
  public int getIconHeight() {
    return size.height;
  }
}
