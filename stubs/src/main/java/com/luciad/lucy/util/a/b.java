// Stand-in for the framework's layer context: a layer with the view that shows it.
package com.luciad.lucy.util.a;

import com.luciad.view.s;

public class b {

  private final s fLayer;
  private final Object fView;

  public b(s aLayer, Object aView) {
    fLayer = aLayer;
    fView = aView;
  }

  public s getLayer() {
    return fLayer;
  }

  public Object getView() {
    return fView;
  }
}
