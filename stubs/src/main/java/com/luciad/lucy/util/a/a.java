// Stand-in for the framework's domain-object context: an object with its model, layer and view.
package com.luciad.lucy.util.a;

import com.luciad.model.m;
import com.luciad.view.s;

import java.util.Objects;

public class a {

  private final Object fDomainObject;
  private final m fModel;
  private final s fLayer;
  private final Object fView;

  public a(Object aDomainObject, m aModel, s aLayer, Object aView) {
    fDomainObject = aDomainObject;
    fModel = aModel;
    fLayer = aLayer;
    fView = aView;
  }

  public Object getDomainObject() {
    return fDomainObject;
  }

  public m getModel() {
    return fModel;
  }

  public s getLayer() {
    return fLayer;
  }

  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof a)) {
      return false;
    }
    a other = (a) aObject;
    return Objects.equals(fDomainObject, other.fDomainObject) && Objects.equals(fModel, other.fModel) &&
           Objects.equals(fLayer, other.fLayer) && Objects.equals(fView, other.fView);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fDomainObject, fModel, fLayer, fView);
  }
}
