// Stand-in for the framework's layered listener.
package com.luciad.view;

public interface w {

  void layeredStateChanged(aC aEvent);
}
