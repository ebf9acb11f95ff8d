// Part of the framework stand-in: the application's model decoder, which hands a source to the
// first of its decoders that can decode it.
package com.luciad.model;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeModelDecoder implements ILcdModelDecoder {

  private final List<ILcdModelDecoder> fDecoders = new CopyOnWriteArrayList<>();

  public void addModelDecoder(ILcdModelDecoder aDecoder) {
    fDecoders.add(aDecoder);
  }

  public String getDisplayName() {
    return "All formats";
  }

  public boolean canDecodeSource(String aSourceName) {
    return find(aSourceName) != null;
  }

  public m decode(String aSourceName) throws IOException {
    ILcdModelDecoder decoder = find(aSourceName);
    if (decoder == null) {
      throw new IOException("No decoder for " + aSourceName);
    }
    return decoder.decode(aSourceName);
  }

  private ILcdModelDecoder find(String aSourceName) {
    for (ILcdModelDecoder decoder : fDecoders) {
      if (decoder.canDecodeSource(aSourceName)) {
        return decoder;
      }
    }
    return null;
  }
}
