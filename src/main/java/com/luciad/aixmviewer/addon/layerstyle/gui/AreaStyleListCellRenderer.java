/*
 * Draws each list row as a panel with the style's name on the left and a small preview swatch on
 * the right. One panel, one name label and one preview icon are reused for every row. Each call
 * points them at the row's style and returns the same panel, so the list stamps one component cell
 * by cell.
 */
package com.luciad.aixmviewer.addon.layerstyle.gui;

import com.luciad.aixmviewer.addon.layerstyle.area.AreaLayerStyle;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class AreaStyleListCellRenderer extends JPanel implements ListCellRenderer {

  private DefaultListCellRenderer nameRenderer;
  private AreaStylePreviewIcon iconRenderer;

  public AreaStyleListCellRenderer() {
    nameRenderer = new DefaultListCellRenderer();
    iconRenderer = new AreaStylePreviewIcon();

    setLayout(new BorderLayout());
    // Adds 5 pixels of padding on the left and right only.
    setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
    // Both children are transparent, so the panel's own row background shows behind the name and
    // the swatch.
    nameRenderer.setOpaque(false);
    JLabel styleIcon = new JLabel(iconRenderer);
    styleIcon.setOpaque(false);

    add(nameRenderer, BorderLayout.CENTER);
    add(styleIcon, BorderLayout.EAST);
  }

  @Override
  public Component getListCellRendererComponent(JList aList, Object aValue, int aIndex, boolean aIsSelected, boolean aCellHasFocus) {
    // The default renderer is called first to take the list's font and state, and then its text is
    // replaced with the style name.
    nameRenderer.getListCellRendererComponent(aList, aValue, aIndex, aIsSelected, aCellHasFocus);
    // Any value that is not an AreaLayerStyle throws ClassCastException here, and a null value
    // fails when getName is called.
    nameRenderer.setText(((AreaLayerStyle) aValue).getName());
    iconRenderer.setAreaLayerStyle((AreaLayerStyle) aValue);
    // The row colors are set on the panel, because the name label is transparent and would not
    // paint its own selection background.
    if (aIsSelected) {
      setBackground(aList.getSelectionBackground());
      setForeground(aList.getSelectionForeground());
    } else {
      setBackground(aList.getBackground());
      setForeground(aList.getForeground());
    }

    return this;
  }
}
