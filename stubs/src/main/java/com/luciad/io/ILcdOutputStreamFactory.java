// Stand-in for the framework's output-stream factory interface.
package com.luciad.io;

import java.io.IOException;
import java.io.OutputStream;

public interface ILcdOutputStreamFactory {

  OutputStream createOutputStream(String aDestinationName) throws IOException;
}
