// Stand-in for the framework's geodetic (lon/lat) reference.
package com.luciad.reference;

import com.luciad.model.ILcdModelReference;

public interface a extends ILcdModelReference {

  /**
   * The lon/lat reference of the models that the stand-in decodes.
   */
  a WGS84 = new a() {
  };
}
