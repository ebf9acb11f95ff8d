// Stand-in for the framework's customizer-panel factory driven by a filter.
package com.luciad.lucy.gui.a;

import com.luciad.util.G;

public abstract class b implements k {

  private final G fFilter;

  protected b(G aFilter) {
    fFilter = aFilter;
  }

  public boolean canCreateCustomizerPanel(Object aContext) {
    return fFilter.accept(aContext);
  }

  public j createCustomizerPanel(Object aContext) {
    return canCreateCustomizerPanel(aContext) ? createCustomizerPanelImpl(aContext) : null;
  }

  protected abstract j createCustomizerPanelImpl(Object aContext);
}
