// Stand-in for the framework's Bing Maps model descriptor.
package com.luciad.format.bingmaps;

import com.luciad.model.ModelDescriptor;

public class g extends ModelDescriptor {

  public g(String aSourceName, String aDisplayName) {
    super(aSourceName, "BingMaps", aDisplayName);
  }
}
