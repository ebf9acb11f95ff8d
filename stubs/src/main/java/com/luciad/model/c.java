// Stand-in for the framework's model indexed by 2D bounds.
package com.luciad.model;

import com.luciad.shape.i;
import com.luciad.util.J;

public interface c extends m {

  /**
   * Applies the function to the elements whose bounds touch the given bounds, until it returns false.
   */
  int applyOnInteract2DBounds(i aBounds, boolean aStrict, J aFunction, double aPrecisionX, double aPrecisionY);
}
