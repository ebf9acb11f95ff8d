// Stand-in for the framework's safe access to asynchronously painted layers.
package com.luciad.lucy.map.asynchronous;

import com.luciad.view.gxy.A;

public interface a {

  /**
   * Runs {@code aRunnable} on the layer once it is safe to change the layer; blocks until done.
   *
   * @return true if the runnable ran
   */
  boolean c(A aLayer, com.luciad.view.gxy.a.a aRunnable) throws InterruptedException;
}
