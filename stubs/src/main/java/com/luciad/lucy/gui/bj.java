// Stand-in for the framework's two-column form builder: rows of components, laid out top down.
package com.luciad.lucy.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class bj {

  private final List<JComponent> fRows = new ArrayList<>();

  public static bj eKw() {
    return new bj();
  }

  public Row eKx() {
    return new Row();
  }

  /**
   * A row of the form being built.
   */
  public class Row {
    private JComponent fComponent;

    public Row ba(JComponent aComponent) {
      fComponent = aComponent;
      return this;
    }

    public bj eKy() {
      fRows.add(fComponent);
      return bj.this;
    }
  }

  public void populate(JPanel aPanel) {
    aPanel.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridwidth = 2;
    constraints.weightx = 1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = new Insets(2, 4, 2, 4);
    for (JComponent row : fRows) {
      aPanel.add(row, constraints);
    }
  }
}
