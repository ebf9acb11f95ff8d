// Stand-in for the framework's raster model descriptor (kind 2).
package com.luciad.format.raster;

import com.luciad.model.ModelDescriptor;

public class at extends ModelDescriptor {

  public at(String aSourceName, String aDisplayName) {
    super(aSourceName, "Raster", aDisplayName);
  }
}
