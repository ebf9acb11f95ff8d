// Stand-in for the framework's "has bounds" interface (obfuscated twin of ILcdBounded).
package com.luciad.shape;

public interface h extends ILcdBounded {

  /**
   * The bounds, or null when there are none.
   */
  i getBounds();
}
