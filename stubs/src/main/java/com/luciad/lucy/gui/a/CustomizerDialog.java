// Part of the framework stand-in: a dialog that shows a customizer panel with Apply, OK and Cancel;
// Apply and OK apply the panel's changes.
package com.luciad.lucy.gui.a;

import com.luciad.gui.r;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CustomizerDialog extends JDialog {

  public CustomizerDialog(Component aOwner, String aTitle, j aPanel) {
    super(r.f(aOwner), aTitle, false);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton apply = new JButton("Apply");
    apply.addActionListener(e -> aPanel.applyChanges());
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> {
      aPanel.applyChanges();
      dispose();
    });
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> dispose());
    buttons.add(apply);
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add((Component) aPanel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(aOwner);
  }
}
