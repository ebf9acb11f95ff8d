/*
 * Accepts an object only when it is an instance of t.
 */
package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.util.G;
import com.luciad.view.t;

class LayerGroupFilter implements G {

  @Override
  public boolean accept(Object o) {
    return o instanceof t;
  }
}
