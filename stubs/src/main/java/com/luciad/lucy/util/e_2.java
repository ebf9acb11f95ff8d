// Stand-in for the framework's composite filter: it accepts what all its filters accept.
package com.luciad.lucy.util;

import com.luciad.util.G;

import java.util.ArrayList;
import java.util.List;

public class e_2<T> implements G<T> {

  private final List<G> fFilters = new ArrayList<>();

  public void addFilter(G aFilter) {
    fFilters.add(aFilter);
  }

  public boolean accept(Object aObject) {
    for (G filter : fFilters) {
      if (!filter.accept(aObject)) {
        return false;
      }
    }
    return true;
  }
}
