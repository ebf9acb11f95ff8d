// Stand-in for the framework's cell renderer of layer nodes: a visibility check box and a label.
package com.luciad.view.swing;

import com.luciad.view.s;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

public class y extends JPanel implements TreeCellRenderer {

  private final JCheckBox fCheckBox = new JCheckBox();
  private final JLabel fLabel = new JLabel();
  private Icon fDefaultNodeIcon;

  public y(com.luciad.view.y aLayered) {
    super(new BorderLayout());
    setOpaque(false);
    fCheckBox.setOpaque(false);
    add(fCheckBox, BorderLayout.WEST);
    add(fLabel, BorderLayout.CENTER);
  }

  public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf,
                                                int aRow, boolean aHasFocus) {
    if (aValue instanceof s) {
      updateRendererFromLayer(aTree, (s) aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);
    }
    return this;
  }

  protected void updateRendererFromLayer(JTree aTree, s aLayer, boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow,
                                         boolean aHasFocus) {
    fLabel.setText(aLayer.getLabel());
    fLabel.setIcon(fDefaultNodeIcon);
    fLabel.setForeground(UIManager.getColor(aSelected ? "Tree.selectionForeground" : "Tree.textForeground"));
    fLabel.setOpaque(aSelected);
    fLabel.setBackground(UIManager.getColor("Tree.selectionBackground"));
    fCheckBox.setSelected(aLayer.isVisible());
    setToolTipText(aLayer.getLabel());
  }

  public void setDefaultNodeIcon(Icon aIcon) {
    fDefaultNodeIcon = aIcon;
  }

  public JLabel getLabel() {
    return fLabel;
  }

  public JCheckBox getCheckBox() {
    return fCheckBox;
  }
}
