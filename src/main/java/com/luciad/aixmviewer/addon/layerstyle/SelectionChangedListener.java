/*
 * List selection listener that marks the panel's changes as pending on every selection event,
 * including those fired while the selection is still adjusting.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangedListener
    implements ListSelectionListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  SelectionChangedListener(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    panel.setChangesPending(true);
  }
}
