// Stand-in for the framework's source-name resolver.
package com.luciad.io;

import java.io.IOException;
import java.io.InputStream;

public class j {

  private String fSourceName;

  public void setSourceName(String aSourceName) {
    fSourceName = aSourceName;
  }

  public InputStream erN() throws IOException {
    return new TLcdInputStreamFactory().createInputStream(fSourceName);
  }
}
