// Stand-in for the framework's holder of an output-stream factory.
package com.luciad.io;

public interface ILcdOutputStreamFactoryCapable {

  void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory);

  ILcdOutputStreamFactory getOutputStreamFactory();
}
