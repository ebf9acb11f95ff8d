package com.luciad.aixmviewer.frontend.lspmap.renderer;

import com.luciad.util.G;
import com.luciad.view.u;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * This NoGeometryTreeCellRenderer is a TreeCellRenderer that delegates to a given
 * {@link com.luciad.view.lightspeed.l.d}. It renders the returned Component greyed out and
 * unchecked if the value is not an {@link u} and a given {@link G} does not accept the value.
 */
public class NoGeometryTreeCellRenderer implements TreeCellRenderer {
  private final com.luciad.view.lightspeed.l.d delegate;
  private final G geometryFilter;

  public NoGeometryTreeCellRenderer(com.luciad.view.lightspeed.l.d delegate, G geometryFilter) {
    this.delegate = delegate;
    this.geometryFilter = geometryFilter;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    Component treeCellRendererComponent = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    // A u is never greyed out. Anything else is greyed and unchecked only when the geometry filter
    // rejects it.
    if (!(value instanceof u) && !geometryFilter.accept(value)) {
      // These overrides change the delegate's label and checkbox after it has configured them, so
      // they must come after the delegate call. Selected rows get a lighter grey than unselected
      // ones.
      delegate.frN().getLabel().setForeground(selected ? Color.lightGray : Color.gray);
      delegate.frN().getCheckBox().setSelected(false);
      if (treeCellRendererComponent instanceof JComponent) {
        JComponent jComponent = (JComponent) treeCellRendererComponent;
        String toolTipText = jComponent.getToolTipText();
        // The suffix is appended only to an existing tooltip. A null tooltip stays null.
        if (toolTipText != null) {
          jComponent.setToolTipText(toolTipText + com.luciad.lucy.util.language.a.KG(" - contains no geometry"));
        }
      }
    }
    return treeCellRendererComponent;
  }
}
