// Stand-in for the framework's change-listener support.
package com.luciad.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class an {

  private final List<p> fListeners = new CopyOnWriteArrayList<>();

  public void addChangeListener(p aListener) {
    fListeners.add(aListener);
  }

  public void removeChangeListener(p aListener) {
    fListeners.remove(aListener);
  }

  /**
   * Tells all listeners of the change.
   */
  public void b(am aEvent) {
    for (p listener : fListeners) {
      listener.stateChanged(aEvent);
    }
  }
}
