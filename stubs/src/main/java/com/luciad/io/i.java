// Stand-in for the framework's default output-stream factory: creates or overwrites a file.
package com.luciad.io;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A relative path is relative to the working directory; the caller creates the folder.
 */
public class i implements ILcdOutputStreamFactory {

  public OutputStream createOutputStream(String aDestinationName) throws IOException {
    return new BufferedOutputStream(new FileOutputStream(aDestinationName));
  }
}
