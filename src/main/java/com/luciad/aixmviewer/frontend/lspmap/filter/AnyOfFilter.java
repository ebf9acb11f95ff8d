package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.aixmviewer.shape.GeoReferencedFilter;
import com.luciad.util.G;

/**
 * A filter that accepts any object as long as at least one of its delegate filters also accepts it.
 */
public class AnyOfFilter implements G {

  private final G[] filters;

  private static AnyOfFilter instance;

  public AnyOfFilter(G... filters) {
    this.filters = filters;
  }

  @Override
  public boolean accept(Object o) {
    // Stops at the first accepting filter. With no filters, nothing is accepted.
    for (G filter : filters) {
      if (filter.accept(o)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return The default filter instance for the application
   */
  public static AnyOfFilter getInstance() {
    // Created on the first call and shared afterwards.
    if (instance == null) {
      instance = new AnyOfFilter(new LayerGroupFilter(), GeoReferencedFilter.INSTANCE);
    }
    return instance;
  }

  private static G defaultFilter;

  /**
   * Unlike getInstance, this is GeoReferencedFilter.INSTANCE alone, without LayerGroupFilter.
   */
  public static G getDefault() {
    if (defaultFilter == null) {
      defaultFilter = GeoReferencedFilter.INSTANCE;
    }
    return defaultFilter;
  }

}
