// Stand-in for the framework's holder of an input-stream factory.
package com.luciad.io;

public interface ILcdInputStreamFactoryCapable {

  void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory);

  ILcdInputStreamFactory getInputStreamFactory();
}
