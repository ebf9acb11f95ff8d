// Stand-in for the framework's raster model descriptor (kind 1).
package com.luciad.format.raster;

import com.luciad.model.ModelDescriptor;

public class aM extends ModelDescriptor {

  public aM(String aSourceName, String aDisplayName) {
    super(aSourceName, "Raster", aDisplayName);
  }
}
