package com.luciad.aixmviewer.config.display;

import com.luciad.util.G;
import com.luciad.view.s;

/**
 * Accepts only objects of type s that AixmFilters.isAixmLayer approves. Anything else, including
 * null, is rejected.
 */
public class AixmFeatureAccepter implements G {
  private final AixmFilters filter;

  public AixmFeatureAccepter(AixmFilters filter) {
    this.filter = filter;
  }

  @Override
  public boolean accept(Object aO) {
    return aO instanceof s &&
            filter.isAixmLayer((s) aO);
  }
}
