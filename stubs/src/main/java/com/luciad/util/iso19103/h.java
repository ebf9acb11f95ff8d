// Stand-in for the framework's unit of measure.
package com.luciad.util.iso19103;

public interface h {

  /**
   * Converts a value in this unit to the standard unit (metres for lengths).
   */
  double R(double aValue);
}
