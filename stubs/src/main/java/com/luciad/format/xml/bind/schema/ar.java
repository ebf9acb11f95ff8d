// Stand-in for the framework's schema-based XML encoder; it writes one SLD 1.0 symbolizer document.
package com.luciad.format.xml.bind.schema;

import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;
import com.luciad.io.i;
import com.luciad.ogc.b.b.s;
import com.luciad.ogc.sld.b.Z;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.ac;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.aq;
import com.luciad.ogc.sld.b.au;
import com.luciad.ogc.sld.b.ay;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes an SLD {@code PolygonSymbolizer} ({@link aC}), {@code LineSymbolizer} ({@link am}),
 * {@code PointSymbolizer} ({@link ay}), {@code Stroke} ({@link aT}), {@code Fill} ({@link Z}),
 * {@code Graphic} ({@link ac}) or {@code Mark} ({@link aq}) as the root of an indented document.
 * Text parts of parameter values are written as text, {@link s} parts as {@code ogc:Literal}. The
 * libraries are not used.
 */
public class ar implements ILcdOutputStreamFactoryCapable {

  private static final String SLD = "http://www.opengis.net/sld";
  private static final String OGC = "http://www.opengis.net/ogc";
  private static final String SLD_PREFIX = "sld";
  private static final String OGC_PREFIX = "ogc";

  private final XMLOutputFactory fOutputFactory = XMLOutputFactory.newFactory();
  private ILcdOutputStreamFactory fOutputStreamFactory = new i();

  /**
   * @param aLibraries the binding libraries (ignored)
   */
  public ar(List aLibraries) {
  }

  public void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory) {
    fOutputStreamFactory = aOutputStreamFactory;
  }

  public ILcdOutputStreamFactory getOutputStreamFactory() {
    return fOutputStreamFactory;
  }

  /**
   * @return the default options for {@link #a}: the character encoding, UTF-8.
   */
  public String aPg() {
    return StandardCharsets.UTF_8.name();
  }

  /**
   * Writes {@code aRoot} as element {@code aRootElement} to {@code aDestination}, opened through
   * the output stream factory.
   *
   * @param aEncoding the character encoding, as returned by {@link #aPg()}
   * @throws IllegalArgumentException if {@code aRootElement} is not the SLD element for the class
   *                                  of {@code aRoot}; nothing is written then
   */
  public void a(Object aRoot, QName aRootElement, String aDestination, String aEncoding)
      throws XMLStreamException, IOException {
    String localName = elementName(aRoot);
    if (!SLD.equals(aRootElement.getNamespaceURI())
        || !localName.equals(aRootElement.getLocalPart())) {
      throw new IllegalArgumentException("Cannot encode " + aRoot + " as " + aRootElement);
    }
    try (OutputStream out = fOutputStreamFactory.createOutputStream(aDestination)) {
      XMLStreamWriter writer = fOutputFactory.createXMLStreamWriter(out, aEncoding);
      try {
        writer.writeStartDocument(aEncoding, "1.0");
        writer.writeCharacters("\n");
        writer.writeStartElement(SLD_PREFIX, localName, SLD);
        writer.writeNamespace(SLD_PREFIX, SLD);
        writer.writeNamespace(OGC_PREFIX, OGC);
        writeContent(writer, aRoot, 1);
        newLine(writer, 0);
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.flush();
      } finally {
        writer.close();
      }
    }
  }

  private static String elementName(Object aObject) {
    if (aObject instanceof aC) {
      return "PolygonSymbolizer";
    } else if (aObject instanceof am) {
      return "LineSymbolizer";
    } else if (aObject instanceof ay) {
      return "PointSymbolizer";
    } else if (aObject instanceof aT) {
      return "Stroke";
    } else if (aObject instanceof Z) {
      return "Fill";
    } else if (aObject instanceof ac) {
      return "Graphic";
    } else if (aObject instanceof aq) {
      return "Mark";
    }
    throw new IllegalArgumentException("No SLD binding for " + aObject);
  }

  /**
   * Writes {@code aObject} as an element of its own, unless it is null.
   */
  private static void writeElement(XMLStreamWriter aWriter, Object aObject, int aDepth)
      throws XMLStreamException {
    if (aObject == null) {
      return;
    }
    newLine(aWriter, aDepth);
    if (!hasContent(aObject)) {
      aWriter.writeEmptyElement(SLD_PREFIX, elementName(aObject), SLD);
      return;
    }
    aWriter.writeStartElement(SLD_PREFIX, elementName(aObject), SLD);
    writeContent(aWriter, aObject, aDepth + 1);
    newLine(aWriter, aDepth);
    aWriter.writeEndElement();
  }

  private static boolean hasContent(Object aObject) {
    if (aObject instanceof aC polygon) {
      return polygon.eUM() != null || polygon.eUR() != null;
    } else if (aObject instanceof am line) {
      return line.eUR() != null;
    } else if (aObject instanceof aT stroke) {
      return stroke.eVi() != null || !stroke.getParameterNames().isEmpty();
    } else if (aObject instanceof Z fill) {
      return fill.getGraphicFill() != null || !fill.getParameterNames().isEmpty();
    } else if (aObject instanceof ac graphic) {
      return graphic.eVx() > 0 || graphic.eUI() != null;
    } else if (aObject instanceof aq mark) {
      return mark.getWellKnownName() != null || mark.eUM() != null || mark.eUR() != null;
    }
    return true;
  }

  /**
   * Writes the child elements of {@code aObject}, in the order the SLD 1.0 schema gives them.
   */
  private static void writeContent(XMLStreamWriter aWriter, Object aObject, int aDepth)
      throws XMLStreamException {
    if (aObject instanceof aC polygon) {
      writeElement(aWriter, polygon.eUM(), aDepth);
      writeElement(aWriter, polygon.eUR(), aDepth);
    } else if (aObject instanceof am line) {
      writeElement(aWriter, line.eUR(), aDepth);
    } else if (aObject instanceof ay point) {
      writeElement(aWriter, point.eUW(), aDepth);
    } else if (aObject instanceof aT stroke) {
      writeGraphicHolder(aWriter, "GraphicStroke", stroke.eVi(), aDepth);
      for (String name : stroke.getParameterNames()) {
        writeCssParameter(aWriter, name, stroke.QR(name), aDepth);
      }
    } else if (aObject instanceof Z fill) {
      writeGraphicHolder(aWriter, "GraphicFill", fill.getGraphicFill(), aDepth);
      for (String name : fill.getParameterNames()) {
        writeCssParameter(aWriter, name, fill.QR(name), aDepth);
      }
    } else if (aObject instanceof ac graphic) {
      for (int index = 0; index < graphic.eVx(); index++) {
        writeElement(aWriter, graphic.LN(index), aDepth);
      }
      if (graphic.eUI() != null) {
        newLine(aWriter, aDepth);
        aWriter.writeStartElement(SLD_PREFIX, "Size", SLD);
        writeParameterValue(aWriter, graphic.eUI());
        aWriter.writeEndElement();
      }
    } else if (aObject instanceof aq mark) {
      if (mark.getWellKnownName() != null) {
        newLine(aWriter, aDepth);
        aWriter.writeStartElement(SLD_PREFIX, "WellKnownName", SLD);
        aWriter.writeCharacters(mark.getWellKnownName());
        aWriter.writeEndElement();
      }
      writeElement(aWriter, mark.eUM(), aDepth);
      writeElement(aWriter, mark.eUR(), aDepth);
    }
  }

  private static void writeGraphicHolder(XMLStreamWriter aWriter, String aLocalName, ac aGraphic,
                                         int aDepth) throws XMLStreamException {
    if (aGraphic == null) {
      return;
    }
    newLine(aWriter, aDepth);
    aWriter.writeStartElement(SLD_PREFIX, aLocalName, SLD);
    writeElement(aWriter, aGraphic, aDepth + 1);
    newLine(aWriter, aDepth);
    aWriter.writeEndElement();
  }

  private static void writeCssParameter(XMLStreamWriter aWriter, String aName, au aValue,
                                        int aDepth) throws XMLStreamException {
    newLine(aWriter, aDepth);
    aWriter.writeStartElement(SLD_PREFIX, "CssParameter", SLD);
    aWriter.writeAttribute("name", aName);
    writeParameterValue(aWriter, aValue);
    aWriter.writeEndElement();
  }

  private static void writeParameterValue(XMLStreamWriter aWriter, au aValue)
      throws XMLStreamException {
    for (int index = 0; index < aValue.aOQ(); index++) {
      if (aValue.LR(index)) {
        aWriter.writeCharacters(aValue.tJ(index));
      } else if (aValue.iQ(index) instanceof s literal) {
        aWriter.writeStartElement(OGC_PREFIX, "Literal", OGC);
        aWriter.writeCharacters(String.valueOf(literal.getValue()));
        aWriter.writeEndElement();
      } else {
        throw new XMLStreamException("No XML binding for expression " + aValue.iQ(index));
      }
    }
  }

  private static void newLine(XMLStreamWriter aWriter, int aDepth) throws XMLStreamException {
    aWriter.writeCharacters("\n" + "  ".repeat(aDepth));
  }
}
