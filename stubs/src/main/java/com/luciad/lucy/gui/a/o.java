// Stand-in for the framework's composite customizer panel, which shows its panels as tabs.
package com.luciad.lucy.gui.a;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class o extends JPanel implements j {

  private final List<j> fCustomizerPanels = new ArrayList<>();
  private final JTabbedPane fTabs = new JTabbedPane();

  public o(String aName) {
    super(new BorderLayout());
    setName(aName);
    add(fTabs, BorderLayout.CENTER);
  }

  /**
   * Adds a panel whose changes {@link #applyChanges()} applies; {@link #addTab} shows it.
   */
  public void addCustomizerPanel(j aPanel) {
    fCustomizerPanels.add(aPanel);
  }

  public void addTab(String aTitle, Component aComponent) {
    fTabs.addTab(aTitle, aComponent);
  }

  public int getTabCount() {
    return fTabs.getTabCount();
  }

  public List<j> getCustomizerPanels() {
    return new ArrayList<>(fCustomizerPanels);
  }

  /**
   * Applies the changes of every panel, in the order they were added.
   *
   * @return true if every panel applied its changes
   */
  public boolean applyChanges() {
    boolean applied = true;
    for (j panel : fCustomizerPanels) {
      applied &= panel.applyChanges();
    }
    return applied;
  }
}
