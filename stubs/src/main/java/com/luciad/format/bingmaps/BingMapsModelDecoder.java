// Part of the framework stand-in: the Bing Maps decoder. It reaches no server: a source name
// "bingmaps:<imagery set>" gives an empty model with a Bing Maps descriptor.
package com.luciad.format.bingmaps;

import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.VectorModel;
import com.luciad.model.m;

import java.io.IOException;
import java.util.List;

public class BingMapsModelDecoder implements ILcdModelDecoder {

  private static final String SCHEME = "bingmaps:";
  private static final List<String> IMAGERY_SETS = List.of("Aerial", "AerialWithLabels", "Road");

  public String getDisplayName() {
    return "Bing Maps";
  }

  public boolean canDecodeSource(String aSourceName) {
    return aSourceName != null && aSourceName.startsWith(SCHEME);
  }

  /**
   * @param aSourceName "bingmaps:" and an imagery set (Aerial, AerialWithLabels or Road, in any case)
   * @throws IOException for another imagery set
   */
  public m decode(String aSourceName) throws IOException {
    String imagerySet = canDecodeSource(aSourceName) ? aSourceName.substring(SCHEME.length()) : "";
    for (String known : IMAGERY_SETS) {
      if (known.equalsIgnoreCase(imagerySet)) {
        return new VectorModel(new g(aSourceName, "Bing Maps " + known), com.luciad.reference.a.WGS84);
      }
    }
    throw new IOException("Unknown Bing Maps imagery set in " + aSourceName + "; known: " + IMAGERY_SETS);
  }
}
