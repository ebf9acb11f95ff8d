// Stand-in for the framework's lock handle: closing it releases the lock it stands for.
package com.luciad.util.b;

import java.util.concurrent.locks.Lock;

public class c implements AutoCloseable {

  private Lock fLock;

  c(Lock aLock) {
    fLock = aLock;
  }

  /**
   * Releases the lock; a second call does nothing.
   */
  public synchronized void close() {
    if (fLock != null) {
      fLock.unlock();
      fLock = null;
    }
  }
}
