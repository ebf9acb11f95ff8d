// Stand-in for the framework's AIXM 5.1 dataset model.
package com.luciad.format.aixm51.model.a;

import com.luciad.model.m;

public interface j extends m {

  /**
   * The message the model's data came from, or null.
   */
  u nA();
}
