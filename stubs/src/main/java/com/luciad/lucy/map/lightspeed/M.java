// Stand-in for the framework's map manager: the maps of the application and the listeners told
// when one is added or removed.
package com.luciad.lucy.map.lightspeed;

import com.luciad.lucy.map.S;
import com.luciad.lucy.map.e_2;
import com.luciad.lucy.map.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class M {

  private static final Logger LOGGER = Logger.getLogger(M.class.getName());

  private final List<c> fMapComponents = new ArrayList<>();
  private final List<f> fListeners = new CopyOnWriteArrayList<>();

  /**
   * Adds a listener; with aFireForExistingMaps, it is told of the maps that exist already.
   */
  public void a(f aListener, boolean aFireForExistingMaps) {
    fListeners.add(aListener);
    if (aFireForExistingMaps) {
      for (c map : new ArrayList<>(fMapComponents)) {
        tell(aListener, new S(0, map));
      }
    }
  }

  public void a(f aListener) {
    a(aListener, false);
  }

  public void b(f aListener) {
    fListeners.remove(aListener);
  }

  /**
   * The active map component: the last one added.
   */
  public e_2 cGY() {
    return fMapComponents.isEmpty() ? null : fMapComponents.get(fMapComponents.size() - 1);
  }

  public void addMapComponent(c aMapComponent) {
    fMapComponents.add(aMapComponent);
    fire(new S(0, aMapComponent));
  }

  private void fire(S aEvent) {
    for (f listener : fListeners) {
      tell(listener, aEvent);
    }
  }

  /**
   * A listener that fails is logged; the map and the other listeners go on.
   */
  private static void tell(f aListener, S aEvent) {
    try {
      aListener.mapManagerChanged(aEvent);
    } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "A map manager listener failed: " + e.getMessage(), e);
    }
  }
}
