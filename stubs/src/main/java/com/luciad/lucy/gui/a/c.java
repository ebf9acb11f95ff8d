// Stand-in for the framework's customizer panel that shows an object its filter accepts.
package com.luciad.lucy.gui.a;

import com.luciad.util.G;

import javax.swing.JPanel;

public abstract class c extends JPanel implements j {

  private final G fObjectFilter;

  protected c(G aObjectFilter, String aName) {
    fObjectFilter = aObjectFilter;
    setName(aName);
  }

  /**
   * Shows the object if the filter accepts it: the framework sets the context object on the panels
   * it creates.
   */
  public void setObject(Object aObject) {
    if (fObjectFilter.accept(aObject)) {
      updateCustomizerPanelFromObject(true);
    }
  }

  protected void updateCustomizerPanelFromObject(boolean aFilterCheck) {
  }

  public boolean applyChanges() {
    return applyChangesImpl();
  }

  protected abstract boolean applyChangesImpl();
}
