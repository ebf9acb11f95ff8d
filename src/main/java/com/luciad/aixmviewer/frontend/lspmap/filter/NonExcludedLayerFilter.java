package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.aixmviewer.config.display.AixmFilters;
import com.luciad.util.G;
import com.luciad.view.s;

/**
 * A {@link G} that accepts layers that are not excluded by {@link com.luciad.aixmviewer.config.display.AixmFilters}.
 */
public class NonExcludedLayerFilter implements G {
  private final AixmFilters checker;

  public NonExcludedLayerFilter() {
    checker = new AixmFilters();
  }

  @Override
  public boolean accept(Object o) {
    // Rejects anything that is not an s. Otherwise it accepts unless AixmFilters reports an AIXM
    // layer group.
    return o instanceof s && !checker.isAixmLayerGroup((s)o);
  }
}
