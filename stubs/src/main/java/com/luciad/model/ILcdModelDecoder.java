// Stand-in for the framework's model decoder.
package com.luciad.model;

import java.io.IOException;

public interface ILcdModelDecoder {

  String getDisplayName();

  boolean canDecodeSource(String aSourceName);

  m decode(String aSourceName) throws IOException;
}
