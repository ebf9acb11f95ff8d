// Stand-in for the framework's base class of XML model decoders: it opens the source, checks its
// root element and hands a StAX reader to the subclass.
package com.luciad.format.xml.bind.schema;

import com.luciad.format.gml32.GmlNode;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public abstract class ALcdXMLModelDecoder implements ILcdModelDecoder, com.luciad.io.b {

  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();

  public abstract String getDisplayName();

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory;
  }

  /**
   * True for a .xml source whose root element {@link #canDecodeRootElement} accepts.
   */
  public boolean canDecodeSource(String aSourceName) {
    if (aSourceName == null || !aSourceName.toLowerCase(Locale.ROOT).endsWith(".xml")) {
      return false;
    }
    try (InputStream input = fInputStreamFactory.createInputStream(aSourceName)) {
      XMLStreamReader reader = GmlNode.inputFactory().createXMLStreamReader(input);
      try {
        return toRootElement(reader) && canDecodeRootElement(reader.getNamespaceURI(), reader.getLocalName());
      } finally {
        reader.close();
      }
    } catch (IOException | XMLStreamException e) {
      return false;
    }
  }

  /**
   * Decodes the source, read with the input stream factory; a source that is no well-formed XML
   * or whose root element is not accepted gives an IOException.
   */
  public m decode(String aSourceName) throws IOException {
    if (aSourceName == null) {
      throw new IOException("No source given");
    }
    try (InputStream input = fInputStreamFactory.createInputStream(aSourceName)) {
      XMLStreamReader reader = GmlNode.inputFactory().createXMLStreamReader(input);
      try {
        if (!toRootElement(reader) || !canDecodeRootElement(reader.getNamespaceURI(), reader.getLocalName())) {
          throw new IOException(aSourceName + " is not a " + getDisplayName() + " file");
        }
        return decode(aSourceName, reader);
      } finally {
        reader.close();
      }
    } catch (XMLStreamException e) {
      throw new IOException("Could not read " + aSourceName + ": " + e.getMessage(), e);
    }
  }

  /**
   * Whether this decoder reads documents with this root element.
   */
  protected abstract boolean canDecodeRootElement(String aNamespace, String aLocalName);

  /**
   * Decodes the document; the reader stands on the start of the root element.
   */
  protected abstract m decode(String aSourceName, XMLStreamReader aReader) throws IOException, XMLStreamException;

  private static boolean toRootElement(XMLStreamReader aReader) throws XMLStreamException {
    while (aReader.hasNext()) {
      if (aReader.next() == XMLStreamConstants.START_ELEMENT) {
        return true;
      }
    }
    return false;
  }
}
