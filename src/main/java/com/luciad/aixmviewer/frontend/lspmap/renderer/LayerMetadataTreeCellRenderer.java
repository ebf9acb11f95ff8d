package com.luciad.aixmviewer.frontend.lspmap.renderer;

import com.luciad.aixmviewer.addon.metadata.MetadataAction;
import com.luciad.internal.g.b.g;
import com.luciad.view.s;
import com.luciad.view.swing.y;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.JTree;

/**
 * Simple <code>TreeCellRenderer</code> that displays metadata information
 * from an AIXM5 dataset as a button that is appended to the title of the layer.
 * The metadata is taken from a <code>u</code> queried from the layer's model.
 * If the dataset is represented by a <code>t</code>,
 * the model of the first child will be queried for metadata.
 * <p/>
 * When it is determined that a layer contains metadata, a metadata button
 * is drawn as an additional decoration of the tree cell.
 *
 * @see MetadataAction
 */
public class LayerMetadataTreeCellRenderer extends y {

  private final MetadataAction metadataAction;
  private final AbstractButton button;
  private final MetadataSelector selector;

  public LayerMetadataTreeCellRenderer(com.luciad.view.y delegate, MetadataAction metadataAction) {
    super(delegate);
    this.metadataAction = metadataAction;
    selector = new MetadataSelector(metadataAction);
    button = g.createButtonForAction(this, metadataAction, false);
    button.setContentAreaFilled(false);
  }

  @Override
  protected void updateRendererFromLayer(JTree tree, s layer, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // The renderer is reused for every row. Removing the button first means it is added at most
    // once, and only for rows whose layer yields a data object.
    remove(button);
    super.updateRendererFromLayer(tree, layer, selected, expanded, leaf, row, hasFocus);
    selector.updateFromLayer(layer);
    // This relies on the selector having just updated the shared action for this layer.
    if (metadataAction.getDataObject() != null) {
      add(button, BorderLayout.EAST);
    }
    // The children may have changed, so layout must be recomputed.
    invalidate();
  }

}
