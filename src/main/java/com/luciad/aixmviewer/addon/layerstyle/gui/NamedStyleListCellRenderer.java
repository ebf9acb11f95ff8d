/*
 * Shows layer styles in a list as plain labels that display the style's name and follow the list's
 * selection colors. Any other kind of value is rejected with an exception.
 */
package com.luciad.aixmviewer.addon.layerstyle.gui;

import com.luciad.aixmviewer.addon.layerstyle.IGeometryLayerStyle;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class NamedStyleListCellRenderer extends DefaultListCellRenderer {

  public NamedStyleListCellRenderer() {
  }

  @Override
  public Component getListCellRendererComponent(JList aList, Object aValue, int aIndex,
                                                boolean aIsSelected, boolean aCellHasFocus) {
    // A null value is rejected here too, because instanceof is false for null.
    if (!(aValue instanceof IGeometryLayerStyle)) {
      throw new IllegalArgumentException("aValue '" + aValue + "' must be of type: " + IGeometryLayerStyle.class.getSimpleName());
    }

    // The superclass sets the font, the border and the text from toString; that text is replaced
    // with the style's name below.
    JLabel renderedLabel = (JLabel) super.getListCellRendererComponent(aList, aValue, aIndex, aIsSelected, aCellHasFocus);
    // The colors are set again from the list, so selected and unselected rows use the list's own
    // colors.
    if (aIsSelected) {
      renderedLabel.setBackground(aList.getSelectionBackground());
      renderedLabel.setForeground(aList.getSelectionForeground());
    } else {
      renderedLabel.setBackground(aList.getBackground());
      renderedLabel.setForeground(aList.getForeground());
    }
    renderedLabel.setText(((IGeometryLayerStyle) aValue).getName());

    return renderedLabel;
  }
}
