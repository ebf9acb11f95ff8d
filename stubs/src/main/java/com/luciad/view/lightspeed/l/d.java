// Stand-in for the framework's Lightspeed layer-tree cell renderer: layers are drawn by the node
// renderer, other values plainly.
package com.luciad.view.lightspeed.l;

import com.luciad.view.lightspeed.k_2;
import com.luciad.view.s;
import com.luciad.view.swing.y;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class d implements TreeCellRenderer {

  private final y fNodeRenderer;
  private final DefaultTreeCellRenderer fDefaultRenderer = new DefaultTreeCellRenderer();

  public d(k_2 aView, y aNodeRenderer) {
    fNodeRenderer = aNodeRenderer;
  }

  public y frN() {
    return fNodeRenderer;
  }

  public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf,
                                                int aRow, boolean aHasFocus) {
    TreeCellRenderer renderer = aValue instanceof s ? fNodeRenderer : fDefaultRenderer;
    return renderer.getTreeCellRendererComponent(aTree, aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);
  }
}
