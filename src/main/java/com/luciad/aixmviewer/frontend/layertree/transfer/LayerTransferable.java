/*
 * Wraps a layer list and the tree model they came from in one LayerTransferData, and offers it
 * through the Transferable interface under the single flavor LayerTransferHandler.LAYER_FLAVOR.
 * Any other flavor is rejected.
 */
package com.luciad.aixmviewer.frontend.layertree.transfer;

import com.luciad.view.s;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.tree.TreeModel;

/**
 * <p>
 * This class represents a LayerTransferData that can be put in a drag-and-drop, copy, paste &lt;...&gt; buffer.
 * </p>
 *
 */

public class LayerTransferable implements Transferable {
  /**
   * The one flavor this transferable supports; getTransferDataFlavors returns this array itself.
   */
  static final DataFlavor[] FLAVORS = {
          LayerTransferHandler.LAYER_FLAVOR
  };

  private LayerTransferData data;

  public LayerTransferable(ArrayList<s> aLayers, TreeModel aSourceTreeModel) {
    data = new LayerTransferData(aLayers, aSourceTreeModel);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return FLAVORS;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavor.equals(LayerTransferHandler.LAYER_FLAVOR);
  }

  /**
   * Returns the same LayerTransferData instance on every call, built once in the constructor; a
   * different flavor throws UnsupportedFlavorException.
   */
  public Object getTransferData(DataFlavor flavor) throws java.awt.datatransfer.UnsupportedFlavorException, IOException {
    if (flavor.equals(LayerTransferHandler.LAYER_FLAVOR)) {
      return data;
    } else {
      throw new UnsupportedFlavorException(flavor);
    }
  }
}
