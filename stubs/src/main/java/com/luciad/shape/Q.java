// Stand-in for the framework's time bounds.
package com.luciad.shape;

public interface Q {

  /**
   * Milliseconds since the epoch.
   */
  long getBeginTime();

  /**
   * Milliseconds since the epoch; Long.MAX_VALUE for an open end.
   */
  long getEndTime();
}
