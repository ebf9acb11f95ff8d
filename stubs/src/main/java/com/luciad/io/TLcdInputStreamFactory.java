// Stand-in for the framework's default input-stream factory: a file relative to the working
// directory first, then a classpath resource, then a URL.
package com.luciad.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class TLcdInputStreamFactory implements ILcdInputStreamFactory {

  public InputStream createInputStream(String aSourceName) throws IOException {
    File file = new File(aSourceName);
    if (file.isFile()) {
      return new FileInputStream(file);
    }
    String resource = aSourceName.startsWith("/") ? aSourceName.substring(1) : aSourceName;
    InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
    if (stream == null) {
      stream = TLcdInputStreamFactory.class.getClassLoader().getResourceAsStream(resource);
    }
    if (stream != null) {
      return stream;
    }
    try {
      return new URL(aSourceName).openStream();
    } catch (MalformedURLException e) {
      throw new FileNotFoundException("Could not find " + aSourceName);
    }
  }
}
