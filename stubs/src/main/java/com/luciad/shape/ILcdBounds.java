// Stand-in for the framework's bounds.
package com.luciad.shape;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;

/**
 * Declares four of the framework interface's methods; depth, containment and interaction queries
 * are left out.
 */
public interface ILcdBounds {

  ILcd2DEditableBounds cloneAs2DEditableBounds();

  ILcdPoint getLocation();

  double getWidth();

  double getHeight();
}
