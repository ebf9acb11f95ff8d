/*
 * Supports move-only drag and drop of layer nodes inside one layer tree. createTransferable
 * gathers the selected s nodes into a LayerTransferable. importData accepts a drop only on an s
 * node whose parent node is a t. It takes each dragged layer out of its old group through
 * removeLayer when that group is another one, then places it at the target's position in the
 * target's group. The rows that were expanded are expanded again once every layer has been placed.
 */
package com.luciad.aixmviewer.frontend.layertree.transfer;

import com.luciad.aixmviewer.frontend.transfer.handler.TreeTransferHandler;
import com.luciad.view.s;
import com.luciad.view.t;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Drags the selected layer nodes of the layer tree and drops them before another layer node: the
 * layers move to that place in the view.
 */
public class LayerTransferHandler extends TreeTransferHandler {

  /**
   * The flavor is keyed on LayerTransferData, which importData reads back from the transferable.
   */
  public static final DataFlavor LAYER_FLAVOR = new DataFlavor(LayerTransferData.class, "Layers");

  @Override
  public Transferable createTransferable(JComponent aComponent) {
    JTree tree = (JTree) aComponent;
    ArrayList<s> layers = new ArrayList<s>();
    // getSelectionPaths gives null when nothing is selected, so the loop then runs over an empty
    // array.
    TreePath[] paths = tree.getSelectionPaths();
    for (TreePath path : paths == null ? new TreePath[0] : paths) {
      if (path.getLastPathComponent() instanceof s) {
        layers.add((s) path.getLastPathComponent());
      }
    }
    // Null when the selection holds no s node, so such a selection starts no drag.
    return layers.isEmpty() ? null : new LayerTransferable(layers, tree.getModel());
  }

  @Override
  public int getSourceActions(JComponent aComponent) {
    return MOVE;
  }

  @Override
  public boolean canImport(JComponent aComponent, DataFlavor[] aFlavors) {
    // Only the flavor list is checked here; whether the drop row is a valid target is decided in
    // importData.
    return aComponent instanceof JTree && Arrays.asList(aFlavors).contains(LAYER_FLAVOR);
  }

  @Override
  public boolean importData(JComponent aComponent, Transferable aTransferable) {
    JTree tree = (JTree) aComponent;
    // A drop gives its drop location; without one, as in a paste, the lead selection path is the
    // target.
    TreePath target = tree.getDropLocation() != null ? tree.getDropLocation().getPath() : tree.getLeadSelectionPath();
    if (target == null || target.getParentPath() == null || !(target.getLastPathComponent() instanceof s) ||
        !(target.getParentPath().getLastPathComponent() instanceof t)) {
      return false;
    }
    t group = (t) target.getParentPath().getLastPathComponent();
    // The tree collapses the row of a moved layer, so the rows expanded now are expanded again after the move.
    Enumeration<TreePath> expanded = tree.getExpandedDescendants(target.getParentPath());
    try {
      LayerTransferData data = (LayerTransferData) aTransferable.getTransferData(LAYER_FLAVOR);
      for (s layer : data.getLayers()) {
        // A layer dropped on itself is skipped.
        if (layer != target.getLastPathComponent()) {
          t oldGroup = findGroup((t) tree.getModel().getRoot(), layer);
          if (oldGroup != null && oldGroup != group) {
            oldGroup.removeLayer(layer);
          }
          // The target's index is looked up again for each layer, because earlier moves shift it.
          int index = indexOf(group, (s) target.getLastPathComponent());
          // A layer above the target in the same group is passed index - 1, since its own removal
          // shifts the target up: layer at 1 and target at 3 gives 2. A layer below the target, or
          // one just removed from another group (indexOf then returns ji(), never below index),
          // gets the target's index: layer at 5 and target at 3 gives 3.
          group.moveLayerAt(indexOf(group, layer) < index ? index - 1 : index, layer);
        }
      }
      Collections.list(expanded).forEach(tree::expandPath);
      return true;
    } catch (UnsupportedFlavorException | IOException e) {
      // getTransferData runs before any move, so a failure here leaves the tree unchanged.
      return false;
    }
  }

  /**
   * Compares the children bs(0) up to bs(ji() - 1) by identity and returns the first match; with
   * no match it returns ji().
   */
  private static int indexOf(t aGroup, s aLayer) {
    for (int i = 0; i < aGroup.ji(); i++) {
      if (aGroup.bs(i) == aLayer) {
        return i;
      }
    }
    return aGroup.ji();
  }

  /**
   * Depth-first search from aGroup: aGroup is returned when h(aLayer) holds, otherwise each child
   * that is a t is searched in turn. Null when none matches.
   */
  private static t findGroup(t aGroup, s aLayer) {
    if (aGroup.h(aLayer)) {
      return aGroup;
    }
    for (int i = 0; i < aGroup.ji(); i++) {
      t found = aGroup.bs(i) instanceof t ? findGroup((t) aGroup.bs(i), aLayer) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
