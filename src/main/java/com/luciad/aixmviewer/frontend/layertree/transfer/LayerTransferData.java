package com.luciad.aixmviewer.frontend.layertree.transfer;

import com.luciad.view.s;

import java.util.ArrayList;

import javax.swing.tree.TreeModel;

/**
 * <p>
 * This class represents a LayerTransferData that can be put in a drag-and-drop, copy, paste &lt;...&gt; buffer.
 * </p>
 *
 */

public class LayerTransferData {
  private ArrayList<s> layers;
  private TreeModel sourceTreeModel;

  /**
   * The list and tree model are stored as given, without copying, so later changes to the caller's
   * list show through getLayers.
   */
  public LayerTransferData(ArrayList<s> aLayers, TreeModel aSourceTreeModel) {
    layers = aLayers;
    sourceTreeModel = aSourceTreeModel;
  }

  public ArrayList<s> getLayers() {
    return layers;
  }

  public TreeModel getSourceTreeModel() {
    return sourceTreeModel;
  }
}
