// Stand-in for the framework's schema-based XML decoder; it reads one SLD 1.0 symbolizer document.
package com.luciad.format.xml.bind.schema;

import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.b.b.s;
import com.luciad.ogc.sld.b.Z;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.ac;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.au;
import com.luciad.ogc.sld.b.ay;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a document whose root is an SLD {@code PolygonSymbolizer}, {@code LineSymbolizer},
 * {@code PointSymbolizer}, {@code Stroke}, {@code Fill}, {@code Graphic} or {@code Mark} into the
 * {@code ogc.sld.b} objects. Parameter values hold text and {@code ogc:Literal} expressions. SLD
 * elements that the model does not hold (Geometry, ExternalGraphic, Opacity, Rotation, ...) are
 * skipped. The libraries are not used. The SLD mark class shares this class's name, so it is
 * written in full.
 */
public class aq implements ILcdInputStreamFactoryCapable {

  private static final String SLD = "http://www.opengis.net/sld";
  private static final String OGC = "http://www.opengis.net/ogc";

  private final XMLInputFactory fInputFactory;
  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();

  /**
   * @param aLibraries    the binding libraries (ignored)
   * @param aInputFactory the StAX factory to use, or null for a default one
   */
  public aq(List aLibraries, XMLInputFactory aInputFactory) {
    if (aInputFactory == null) {
      aInputFactory = XMLInputFactory.newFactory();
      aInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      aInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    }
    fInputFactory = aInputFactory;
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  /**
   * Reads the document at {@code aSource}, opened through the input stream factory.
   *
   * @return the object for the root element
   * @throws XMLStreamException if the document is not well-formed or its root is not one of the
   *                            supported SLD elements
   */
  public Object qL(String aSource) throws XMLStreamException, IOException {
    try (InputStream in = fInputStreamFactory.createInputStream(aSource)) {
      XMLStreamReader reader = fInputFactory.createXMLStreamReader(in);
      try {
        while (reader.next() != XMLStreamConstants.START_ELEMENT) {
          // skip the prolog
        }
        return readRoot(reader);
      } finally {
        reader.close();
      }
    }
  }

  private Object readRoot(XMLStreamReader aReader) throws XMLStreamException {
    if (SLD.equals(aReader.getNamespaceURI())) {
      switch (aReader.getLocalName()) {
        case "PolygonSymbolizer":
          return readPolygonSymbolizer(aReader);
        case "LineSymbolizer":
          return readLineSymbolizer(aReader);
        case "PointSymbolizer":
          return readPointSymbolizer(aReader);
        case "Stroke":
          return readStroke(aReader);
        case "Fill":
          return readFill(aReader);
        case "Graphic":
          return readGraphic(aReader);
        case "Mark":
          return readMark(aReader);
        default:
          break;
      }
    }
    throw new XMLStreamException("No binding for root element " + aReader.getName(),
                                 aReader.getLocation());
  }

  private aC readPolygonSymbolizer(XMLStreamReader aReader) throws XMLStreamException {
    aT stroke = null;
    Z fill = null;
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "Fill")) {
        fill = readFill(aReader);
      } else if (isSLD(aReader, "Stroke")) {
        stroke = readStroke(aReader);
      } else {
        skipElement(aReader);
      }
    }
    return new aC(stroke, fill);
  }

  private am readLineSymbolizer(XMLStreamReader aReader) throws XMLStreamException {
    aT stroke = null;
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "Stroke")) {
        stroke = readStroke(aReader);
      } else {
        skipElement(aReader);
      }
    }
    return new am(stroke);
  }

  private ay readPointSymbolizer(XMLStreamReader aReader) throws XMLStreamException {
    ac graphic = null;
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "Graphic")) {
        graphic = readGraphic(aReader);
      } else {
        skipElement(aReader);
      }
    }
    return new ay(graphic);
  }

  private aT readStroke(XMLStreamReader aReader) throws XMLStreamException {
    ac graphicStroke = null;
    List<String> names = new ArrayList<>();
    List<au> values = new ArrayList<>();
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "CssParameter")) {
        names.add(parameterName(aReader));
        values.add(readParameterValue(aReader));
      } else if (isSLD(aReader, "GraphicStroke")) {
        graphicStroke = readGraphicHolder(aReader);
      } else {
        skipElement(aReader);
      }
    }
    aT stroke = new aT(graphicStroke);
    for (int i = 0; i < names.size(); i++) {
      stroke.a(names.get(i), values.get(i));
    }
    return stroke;
  }

  private Z readFill(XMLStreamReader aReader) throws XMLStreamException {
    ac graphicFill = null;
    List<String> names = new ArrayList<>();
    List<au> values = new ArrayList<>();
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "CssParameter")) {
        names.add(parameterName(aReader));
        values.add(readParameterValue(aReader));
      } else if (isSLD(aReader, "GraphicFill")) {
        graphicFill = readGraphicHolder(aReader);
      } else {
        skipElement(aReader);
      }
    }
    Z fill = new Z(graphicFill, null, null);
    for (int i = 0; i < names.size(); i++) {
      fill.a(names.get(i), values.get(i));
    }
    return fill;
  }

  /**
   * Reads a GraphicFill or GraphicStroke: the Graphic inside it, or null.
   */
  private ac readGraphicHolder(XMLStreamReader aReader) throws XMLStreamException {
    ac graphic = null;
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "Graphic")) {
        graphic = readGraphic(aReader);
      } else {
        skipElement(aReader);
      }
    }
    return graphic;
  }

  private ac readGraphic(XMLStreamReader aReader) throws XMLStreamException {
    ac graphic = new ac();
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "Mark")) {
        graphic.rE(readMark(aReader));
      } else if (isSLD(aReader, "Size")) {
        graphic.r(readParameterValue(aReader));
      } else {
        skipElement(aReader);
      }
    }
    return graphic;
  }

  private com.luciad.ogc.sld.b.aq readMark(XMLStreamReader aReader) throws XMLStreamException {
    String wellKnownName = null;
    Z fill = null;
    aT stroke = null;
    while (aReader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      if (isSLD(aReader, "WellKnownName")) {
        wellKnownName = aReader.getElementText().trim();
      } else if (isSLD(aReader, "Fill")) {
        fill = readFill(aReader);
      } else if (isSLD(aReader, "Stroke")) {
        stroke = readStroke(aReader);
      } else {
        skipElement(aReader);
      }
    }
    com.luciad.ogc.sld.b.aq mark = new com.luciad.ogc.sld.b.aq(wellKnownName);
    mark.c(fill);
    mark.e(stroke);
    return mark;
  }

  private static String parameterName(XMLStreamReader aReader) throws XMLStreamException {
    String name = aReader.getAttributeValue(null, "name");
    if (name == null) {
      throw new XMLStreamException("CssParameter without a name", aReader.getLocation());
    }
    return name;
  }

  /**
   * Reads mixed content: trimmed non-blank text runs become text parts, {@code ogc:Literal}
   * elements become {@link s} expressions holding their text.
   */
  private static au readParameterValue(XMLStreamReader aReader) throws XMLStreamException {
    List<Object> parts = new ArrayList<>();
    StringBuilder text = new StringBuilder();
    while (true) {
      int event = aReader.next();
      if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
          || event == XMLStreamConstants.SPACE) {
        text.append(aReader.getText());
      } else if (event == XMLStreamConstants.START_ELEMENT) {
        addText(parts, text);
        if (OGC.equals(aReader.getNamespaceURI()) && "Literal".equals(aReader.getLocalName())) {
          parts.add(new s(aReader.getElementText()));
        } else {
          throw new XMLStreamException("Unsupported expression " + aReader.getName(),
                                       aReader.getLocation());
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        addText(parts, text);
        return new au(parts);
      }
    }
  }

  private static void addText(List<Object> aParts, StringBuilder aText) {
    String text = aText.toString().trim();
    if (!text.isEmpty()) {
      aParts.add(text);
    }
    aText.setLength(0);
  }

  private static boolean isSLD(XMLStreamReader aReader, String aLocalName) {
    return SLD.equals(aReader.getNamespaceURI()) && aLocalName.equals(aReader.getLocalName());
  }

  /**
   * Skips the current element and its content; ends on its end tag.
   */
  private static void skipElement(XMLStreamReader aReader) throws XMLStreamException {
    int depth = 1;
    while (depth > 0) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        depth++;
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        depth--;
      }
    }
  }
}
