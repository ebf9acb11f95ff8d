// Stand-in for the framework's "has bounds" interface.
package com.luciad.shape;

public interface ILcdBounded {

  ILcdBounds getBounds();
}
