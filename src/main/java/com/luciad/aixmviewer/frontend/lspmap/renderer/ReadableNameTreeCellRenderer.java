/*
 * Picks a tree cell renderer per value: instances of s go wholly to the layer renderer, and
 * everything else goes to a shared DefaultTreeCellRenderer, whose label text is replaced by a
 * readable AIXM 5 feature name when the value is an ILcdDataObject.
 */
package com.luciad.aixmviewer.frontend.lspmap.renderer;

import com.luciad.aixmviewer.config.display.ReadableNames;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.view.s;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree cell renderer that shows a readable name for {@link com.luciad.datamodel.ILcdDataObject} values.
 * Layers are rendered by a separate renderer.
 */
public class ReadableNameTreeCellRenderer implements TreeCellRenderer {

  private final TreeCellRenderer layerRenderer;
  private final DefaultTreeCellRenderer defaultRenderer;

  public ReadableNameTreeCellRenderer(TreeCellRenderer layerRenderer, DefaultTreeCellRenderer defaultRenderer) {
    this.layerRenderer = layerRenderer;
    this.defaultRenderer = defaultRenderer;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    if (value instanceof s) {
      return layerRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    } else {
      // DefaultTreeCellRenderer returns itself as the component, so changing its text below
      // changes what is painted.
      Component treeCellRendererComponent = defaultRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      if (value instanceof ILcdDataObject) {
        // This must follow the delegate call, which sets the text from the tree's own conversion
        // of the value and would overwrite it.
        defaultRenderer.setText(ReadableNames.getReadableNameFromAIXM5Feature((ILcdDataObject) value));
      }
      return treeCellRendererComponent;
    }
  }

}
