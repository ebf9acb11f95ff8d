// Stand-in for the framework's map-manager listener.
package com.luciad.lucy.map;

import com.luciad.view.s;

public interface f<V extends com.luciad.view.A, L extends s> {

  void mapManagerChanged(S<? extends V, ? extends L> aEvent);
}
