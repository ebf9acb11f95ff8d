/*
 * Immutable triple of a selected object, the layer it is selected in and the layered view, stored
 * as the values of SelectionHandler's multimap. Equality and the hash code compare all three
 * fields by reference identity, so two instances match only when they hold the very same object,
 * layer and layered. That lets removeSelected find an earlier entry by building a new instance.
 */
package com.luciad.aixmviewer.selection;

import com.luciad.view.s;
import com.luciad.view.u;

public class SelectedObjectOnLayer {

  private final Object myObject;
  private final s myLayer;
  private final u myLayered;

  public SelectedObjectOnLayer(Object aObject, s aLayer, u aLayered) {
    myObject = aObject;
    myLayer = aLayer;
    myLayered = aLayered;
  }

  public s getLayer() {
    return myLayer;
  }

  public Object getObject() {
    return myObject;
  }

  public u getLayered() {
    return myLayered;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SelectedObjectOnLayer that = (SelectedObjectOnLayer) o;

    if (myLayer != that.myLayer) return false;
    if (myLayered != that.myLayered) return false;
    if (myObject != that.myObject) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // identityHashCode agrees with the == checks in equals, so equal instances always hash alike.
    int result = System.identityHashCode(myObject);
    result = 31 * result + System.identityHashCode(myLayer);
    result = 31 * result + System.identityHashCode(myLayered);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SelectedObjectOnLayer");
    sb.append("{").append(myObject);
    sb.append(", on =").append(myLayer.getLabel());
    sb.append('}');
    return sb.toString();
  }
}
