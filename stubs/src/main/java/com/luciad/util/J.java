// Stand-in for the framework's function callback.
package com.luciad.util;

public interface J {

  /**
   * @return false to stop
   */
  boolean applyOn(Object aObject) throws IllegalArgumentException;
}
