// Part of the framework stand-in: reads the SLD FeatureTypeStyle of a style file.
package com.luciad.internal.ogc.sld.lightspeed;

import com.luciad.format.xml.bind.schema.aq;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.Z;
import com.luciad.ogc.sld.b.aJ;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads the first {@code FeatureTypeStyle} of an SLD 1.0 document (the root itself, or inside a
 * StyledLayerDescriptor): its Name, FeatureTypeName and Rules. Polygon, line and point
 * symbolizers are read by the SLD symbolizer reader {@link aq}; a TextSymbolizer becomes an
 * {@link SLDTextSymbolizer}. Filters, scale limits and other symbolizers are left out.
 */
class SLDFeatureTypeStyleReader {

  private static final String SLD = "http://www.opengis.net/sld";
  private static final String OGC = "http://www.opengis.net/ogc";

  private final ILcdInputStreamFactory fInputStreamFactory;

  SLDFeatureTypeStyleReader(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory;
  }

  U read(String aSourceName) throws IOException {
    Element style;
    try (InputStream input = fInputStreamFactory.createInputStream(aSourceName)) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      style = (Element) factory.newDocumentBuilder().parse(input).getElementsByTagNameNS(SLD, "FeatureTypeStyle").item(0);
    } catch (SAXException | javax.xml.parsers.ParserConfigurationException e) {
      throw new IOException("Could not read " + aSourceName + ": " + e.getMessage(), e);
    }
    if (style == null) {
      throw new IOException(aSourceName + " holds no FeatureTypeStyle");
    }
    List<aJ> rules = new ArrayList<>();
    for (Element rule : children(style, "Rule")) {
      List<G> symbolizers = new ArrayList<>();
      for (Element symbolizer : children(rule, null)) {
        if ("TextSymbolizer".equals(symbolizer.getLocalName())) {
          symbolizers.add(readTextSymbolizer(symbolizer));
        } else if (symbolizer.getLocalName().endsWith("Symbolizer")) {
          symbolizers.add((G) readWithSymbolizerReader(symbolizer));
        }
      }
      rules.add(new aJ(symbolizers));
    }
    return new U(text(style, "Name"), text(style, "FeatureTypeName"), rules);
  }

  private SLDTextSymbolizer readTextSymbolizer(Element aSymbolizer) throws IOException {
    String property = null;
    for (Element label : children(aSymbolizer, "Label")) {
      Node name = label.getElementsByTagNameNS(OGC, "PropertyName").item(0);
      property = name == null ? null : name.getTextContent().trim();
    }
    Map<String, String> font = new LinkedHashMap<>();
    for (Element fontElement : children(aSymbolizer, "Font")) {
      for (Element parameter : children(fontElement, "CssParameter")) {
        font.put(parameter.getAttribute("name"), parameter.getTextContent().trim());
      }
    }
    Z fill = null;
    for (Element fillElement : children(aSymbolizer, "Fill")) {
      fill = (Z) readWithSymbolizerReader(fillElement);
    }
    return new SLDTextSymbolizer(property, font, fill);
  }

  /**
   * Has the SLD symbolizer reader read the element as a document of its own.
   */
  private static Object readWithSymbolizerReader(Element aElement) throws IOException {
    ByteArrayOutputStream document = new ByteArrayOutputStream();
    try {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(aElement), new StreamResult(document));
      aq reader = new aq(List.of(), null);
      reader.setInputStreamFactory(aName -> new ByteArrayInputStream(document.toByteArray()));
      return reader.qL(aElement.getLocalName());
    } catch (TransformerException | XMLStreamException e) {
      throw new IOException("Could not read the SLD " + aElement.getLocalName() + ": " + e.getMessage(), e);
    }
  }

  private static String text(Element aParent, String aName) {
    List<Element> elements = children(aParent, aName);
    return elements.isEmpty() ? null : elements.get(0).getTextContent().trim();
  }

  /**
   * The SLD child elements with the given local name, or all SLD child elements for null.
   */
  private static List<Element> children(Element aParent, String aName) {
    List<Element> children = new ArrayList<>();
    for (Node child = aParent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && SLD.equals(child.getNamespaceURI())
          && (aName == null || aName.equals(child.getLocalName()))) {
        children.add((Element) child);
      }
    }
    return children;
  }
}
