package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.aixmviewer.frontend.transfer.handler.TreeTransferHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Imports go to whichever handler accepts the transferable's flavors. Exports always come from the
 * tree handler.
 */
class DelegatingTransferHandler extends TransferHandler {
  private final TransferHandler primaryHandler;
  private final TreeTransferHandler secondaryHandler;
  private TransferHandler activeHandler;

  public DelegatingTransferHandler(TransferHandler primaryHandler, TreeTransferHandler secondaryHandler) {
    this.primaryHandler = primaryHandler;
    this.secondaryHandler = secondaryHandler;
  }

  @Override
  public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
    // The primary handler is tried first, so it wins when both handlers accept.
    if (primaryHandler.canImport(comp, transferFlavors)) {
      activeHandler = primaryHandler;
      return true;
    }
    if (secondaryHandler.canImport(comp, transferFlavors)) {
      activeHandler = secondaryHandler;
      return true;
    }
    return false;
  }

  @Override
  protected Transferable createTransferable(JComponent c) {
    // the secondary handler always provides the transferable
    return secondaryHandler.createTransferable(c);
  }

  @Override
  public boolean importData(JComponent comp, Transferable t) {
    // canImport picks the handler again, as a keyboard paste comes without a canImport call.
    return canImport(comp, t.getTransferDataFlavors()) && activeHandler.importData(comp, t);
  }

  @Override
  public int getSourceActions(JComponent c) {
    // the secondary handler always provides the transfer source actions
    return secondaryHandler.getSourceActions(c);
  }
}
