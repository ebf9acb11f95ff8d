// Part of the framework stand-in: the environment's holder of the asynchronous layer access.
package com.luciad.lucy.map.asynchronous;

import com.luciad.view.gxy.A;

/**
 * The stand-in paints no layer on another thread, so a layer is safe to change once no other
 * change of it is running: changes of one layer run one at a time.
 */
public class LayerAccess {

  private final a fLayerAccess = new a() {
    public boolean c(A aLayer, com.luciad.view.gxy.a.a aRunnable) throws InterruptedException {
      if (Thread.interrupted()) {
        throw new InterruptedException("Interrupted before changing " + aLayer);
      }
      synchronized (aLayer) {
        aRunnable.run(aLayer);
      }
      return true;
    }
  };

  public a eLR() {
    return fLayerAccess;
  }
}
