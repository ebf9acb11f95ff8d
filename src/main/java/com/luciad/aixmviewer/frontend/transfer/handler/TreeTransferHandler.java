package com.luciad.aixmviewer.frontend.transfer.handler;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * A transfer handler of tree nodes whose transferable can be asked for by another handler that
 * delegates to it.
 */
public abstract class TreeTransferHandler extends TransferHandler {

  @Override
  public abstract Transferable createTransferable(JComponent aComponent);
}
