/*
 * Non-modal dialog titled "Metadata" that shows the customizer panel handed to it by
 * MetadataAction, or nothing when that panel is null.
 */
package com.luciad.aixmviewer.addon.metadata;

import com.luciad.gui.r;
import com.luciad.lucy.gui.a.j;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JDialog;

class MetadataDialog extends JDialog {
  final MetadataAction owner;

  public MetadataDialog(MetadataAction aOwner, Component aParent, j aCustomizerPanel) {
    super(r.f(aParent), "Metadata", false);
    owner = aOwner;
    Container contentPane = getContentPane();

    if (aCustomizerPanel != null) {
      // The cast assumes every non-null panel is also an AWT Component.
      contentPane.add((Component) aCustomizerPanel);
    }

    // Packing first gives the dialog its final size, so centering on the parent uses that size.
    pack();
    setLocationRelativeTo(getParent());
  }

}
