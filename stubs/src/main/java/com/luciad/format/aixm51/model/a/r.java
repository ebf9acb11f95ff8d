// Stand-in for the framework's AIXM 5.1 time-sliced feature.
package com.luciad.format.aixm51.model.a;

import com.luciad.datamodel.ILcdDataObject;

public interface r extends ILcdDataObject {

  /**
   * The accessor that picks a feature's current time slice.
   */
  TimeSliceAccessor nH();

  /**
   * Picks one time slice of a feature.
   */
  interface TimeSliceAccessor {

    /**
     * The time slice of the feature that is valid now with the latest begin time; if none is
     * valid now, the one with the latest begin time; null for a feature without time slices.
     */
    n a(r aFeature);
  }
}
