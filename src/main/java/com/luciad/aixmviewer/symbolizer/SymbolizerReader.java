/*
 * Reads an XML source into a root object of type G. Each instance builds one aq reader from a
 * fixed list of five library objects. The stream factory set on this class is handed straight to
 * that reader, and readSymbolizer checks the type of the parsed root.
 */
package com.luciad.aixmviewer.symbolizer;

import com.luciad.format.gml31.xml.h;
import com.luciad.format.xml.bind.schema.aq;
import com.luciad.format.xml.bind.schema.p;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.b.c.c;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.c.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Simple {@link ILcdInputStreamFactoryCapable} that can read a symbolizer.
 */
@SuppressWarnings("rawtypes")
public class SymbolizerReader implements ILcdInputStreamFactoryCapable {

  /**
   * Built during field initialisation, so it exists before the constructor installs a
   * TLcdInputStreamFactory on it.
   */
  private aq reader = createReader();

  private static aq createReader() {
    final List list = new ArrayList();
    list.add(new p());
    list.add(new com.luciad.format.xml.bind.a.b.a());
    list.add(new c());
    list.add(new h());
    list.add(new e());
    return new aq(list, null);
  }

  public SymbolizerReader() {
    setInputStreamFactory(new TLcdInputStreamFactory());
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    reader.setInputStreamFactory(aInputStreamFactory);
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return reader.getInputStreamFactory();
  }

  public G readSymbolizer(String aSourceName) throws IOException {
    Object rootObject;
    try {
      rootObject = reader.qL(aSourceName);
    } catch (XMLStreamException e) {
      // Rewraps the XMLStreamException as an IOException with the same message and the original as
      // its cause, so callers only handle IOException.
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }

    if (rootObject instanceof G) {
      return (G) rootObject;
    } else {
      // A root of any other type, including null, is rejected here rather than returned.
      throw new IllegalArgumentException("The root element is not a valid symbolizer: " + rootObject);
    }
  }

}
