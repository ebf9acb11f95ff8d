// Stand-in for the framework's model lock utility (a plain read lock per model).
package com.luciad.util.b;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class b {

  private static final Map<Object, ReentrantReadWriteLock> LOCKS = new WeakHashMap<>();

  private b() {
  }

  /**
   * Takes a read lock on the model. Release it with {@link #mj} or by closing the result.
   */
  public static c mi(Object aModel) {
    ReentrantReadWriteLock.ReadLock lock = lockFor(aModel).readLock();
    lock.lock();
    return new c(lock);
  }

  /**
   * Releases a read lock that this thread took with {@link #mi}; does nothing if it holds none.
   */
  public static void mj(Object aModel) {
    ReentrantReadWriteLock lock = lockFor(aModel);
    if (lock.getReadHoldCount() > 0) {
      lock.readLock().unlock();
    }
  }

  private static synchronized ReentrantReadWriteLock lockFor(Object aModel) {
    return LOCKS.computeIfAbsent(aModel, aKey -> new ReentrantReadWriteLock());
  }
}
