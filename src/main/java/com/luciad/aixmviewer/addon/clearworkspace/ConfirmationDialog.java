/*
 * ClearConfirmation that asks the user through a modal Yes/No option pane and turns the answer
 * into a ConfirmationResult.
 */
package com.luciad.aixmviewer.addon.clearworkspace;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JOptionPane;

public class ConfirmationDialog implements ClearConfirmation {

  /**
   * Held weakly; once the parent is collected, get() yields null and JOptionPane falls back to a
   * default frame for the dialog.
   */
  private final WeakReference<Component> parentComponent;
  private final String message;

  public ConfirmationDialog(Component aParentComponent, String aMessage) {
    parentComponent = new WeakReference<>(aParentComponent);
    message = aMessage;
  }

  @Override
  public ConfirmationResult confirm() {
    // Answering No or closing the dialog gives REJECTED.
    if (JOptionPane.showConfirmDialog(parentComponent.get(), com.luciad.lucy.util.language.a.KG(message), "Question", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
      return ConfirmationResult.APPROVED;
    } else {
      return ConfirmationResult.REJECTED;
    }
  }

}
