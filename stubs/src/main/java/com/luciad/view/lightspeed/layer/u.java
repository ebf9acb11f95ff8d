// Stand-in for the framework's pick result: an object and the layer that holds it.
package com.luciad.view.lightspeed.layer;

import com.luciad.view.s;

public class u {

  private final Object fDomainObject;
  private final s fLayer;

  public u(Object aDomainObject, s aLayer) {
    fDomainObject = aDomainObject;
    fLayer = aLayer;
  }

  public Object getDomainObject() {
    return fDomainObject;
  }

  public s fxu() {
    return fLayer;
  }
}
