// Stand-in for the framework's map-manager event: 0 = map component added, 1 = removed.
package com.luciad.lucy.map;

import com.luciad.view.s;

public class S<V extends com.luciad.view.A, L extends s> {

  private final int fID;
  private final e_2<V, L> fMapComponent;

  public S(int aID, e_2<V, L> aMapComponent) {
    fID = aID;
    fMapComponent = aMapComponent;
  }

  public int bsn() {
    return fID;
  }

  public e_2<V, L> getMapComponent() {
    return fMapComponent;
  }
}
