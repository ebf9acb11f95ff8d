// Stand-in for the framework's customizer-panel factory wrapper for asynchronously painted layers.
package com.luciad.lucy.map.asynchronous;

import com.luciad.lucy.d;
import com.luciad.lucy.gui.a.j;
import com.luciad.lucy.gui.a.k;

/**
 * The stand-in paints layers on the event thread, on which customizer panels are made too, so the
 * delegate's panels are used as they are.
 */
public class D implements k {

  private final k fDelegate;

  public D(d aLucyEnv, k aDelegate) {
    fDelegate = aDelegate;
  }

  public boolean canCreateCustomizerPanel(Object aContext) {
    return fDelegate.canCreateCustomizerPanel(aContext);
  }

  public j createCustomizerPanel(Object aContext) {
    return fDelegate.createCustomizerPanel(aContext);
  }
}
