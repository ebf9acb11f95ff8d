// Stand-in for the framework's balloon descriptor of a model element.
package com.luciad.view.swing;

import com.luciad.model.m;
import com.luciad.view.s;

public class E extends a {

  private final m fModel;
  private final s fLayer;

  public E(Object aObject, m aModel, s aLayer) {
    super(aObject);
    fModel = aModel;
    fLayer = aLayer;
  }

  public m getModel() {
    return fModel;
  }

  public s getLayer() {
    return fLayer;
  }
}
