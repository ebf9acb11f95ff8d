// Stand-in for the framework's obfuscated twin of ILcdInputStreamFactoryCapable.
package com.luciad.io;

public interface b {

  ILcdInputStreamFactory getInputStreamFactory();

  void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory);
}
