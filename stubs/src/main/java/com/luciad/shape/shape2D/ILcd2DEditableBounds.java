// Stand-in for the framework's editable 2D bounds.
package com.luciad.shape.shape2D;

import com.luciad.shape.ILcdBounds;

public interface ILcd2DEditableBounds extends ILcdBounds {

  /**
   * Grows these bounds to also cover the given bounds.
   */
  void setTo2DUnion(ILcdBounds aBounds);
}
