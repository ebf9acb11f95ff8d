// Part of the framework stand-in: an XML element read into memory, with the GML geometry it holds.
package com.luciad.format.gml32;

import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.shape.shape2D.LonLatPolygon;
import com.luciad.shape.shape2D.LonLatPolyline;
import com.luciad.shape.shape2D.LonLatShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An XML element read into memory: its namespace, local name, attributes (kept by local name:
 * gml:id as "id", xlink:href as "href"), child elements and text. {@link #geometry} gives the
 * lon/lat shape of a GML geometry element.
 */
public final class GmlNode {

  public static final String GML_NAMESPACE = "http://www.opengis.net/gml/3.2";

  private final GmlNode fParent;
  private final String fNamespace;
  private final String fLocalName;
  private final Map<String, String> fAttributes = new HashMap<>();
  private final List<GmlNode> fChildren = new ArrayList<>();
  private final StringBuilder fText = new StringBuilder();

  private GmlNode(GmlNode aParent, XMLStreamReader aReader) {
    fParent = aParent;
    fNamespace = aReader.getNamespaceURI();
    fLocalName = aReader.getLocalName();
    for (int index = 0; index < aReader.getAttributeCount(); index++) {
      fAttributes.put(aReader.getAttributeLocalName(index), aReader.getAttributeValue(index));
    }
  }

  /**
   * A namespace-aware StAX input factory that reads no DTDs or external entities.
   */
  public static XMLInputFactory inputFactory() {
    XMLInputFactory factory = XMLInputFactory.newFactory();
    factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
    factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    return factory;
  }

  /**
   * Reads the element whose start the reader stands on, up to and including its end.
   */
  public static GmlNode read(XMLStreamReader aReader) throws XMLStreamException {
    GmlNode root = new GmlNode(null, aReader);
    GmlNode current = root;
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        GmlNode child = new GmlNode(current, aReader);
        current.fChildren.add(child);
        current = child;
      } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
        current.fText.append(aReader.getText());
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        if (current == root) {
          break;
        }
        current = current.fParent;
      }
    }
    return root;
  }

  public String getNamespace() {
    return fNamespace;
  }

  public String getLocalName() {
    return fLocalName;
  }

  public List<GmlNode> getChildren() {
    return Collections.unmodifiableList(fChildren);
  }

  /**
   * The attribute with this local name, or null.
   */
  public String attribute(String aLocalName) {
    return fAttributes.get(aLocalName);
  }

  /**
   * The attribute of this element or of its nearest ancestor that has it.
   */
  public String inheritedAttribute(String aLocalName) {
    for (GmlNode node = this; node != null; node = node.fParent) {
      String value = node.attribute(aLocalName);
      if (value != null) {
        return value;
      }
    }
    return null;
  }

  /**
   * The trimmed text, or null if there is none.
   */
  public String text() {
    String text = fText.toString().trim();
    return text.isEmpty() ? null : text;
  }

  /**
   * The first descendant with this local name, in document order; in this namespace, or in any if
   * aNamespace is null.
   */
  public GmlNode firstDescendant(String aNamespace, String aLocalName) {
    for (GmlNode child : fChildren) {
      if (aLocalName.equals(child.fLocalName) && inNamespace(child, aNamespace)) {
        return child;
      }
      GmlNode found = child.firstDescendant(aNamespace, aLocalName);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * The pos and posList descendants (not those inside one), in document order; in this namespace,
   * or in any if aNamespace is null.
   */
  public List<GmlNode> positionDescendants(String aNamespace) {
    List<GmlNode> positions = new ArrayList<>();
    for (GmlNode child : fChildren) {
      if (inNamespace(child, aNamespace) && ("pos".equals(child.fLocalName) || "posList".equals(child.fLocalName))) {
        positions.add(child);
      } else {
        positions.addAll(child.positionDescendants(aNamespace));
      }
    }
    return positions;
  }

  private static boolean inNamespace(GmlNode aNode, String aNamespace) {
    return aNamespace == null || aNamespace.equals(aNode.fNamespace);
  }

  // ---- geometry ----

  /**
   * The lon/lat shape of this element as a GML geometry, whatever its own namespace: a point for a
   * local name in aPointNames, a polyline for one in aCurveNames, the polygon of the exterior (the
   * first exterior descendant) for one in aSurfaceNames; null for another name or too few
   * coordinates. The exterior, pos and posList elements are taken in aNamespace, or in any namespace
   * if it is null. Coordinates are read as lat lon unless the srsName names CRS84; srsDimension gives
   * the numbers a point (a pos without it holds one point, a posList without it 2 a point).
   *
   * @param aLenient false: a point is read from the first pos alone and srsDimension is taken as
   *                 given; true: a point is the first of all pos and posList elements, and a point
   *                 takes at least 2 numbers.
   * @throws NumberFormatException for a coordinate or srsDimension that is no number
   */
  public LonLatShape geometry(Set<String> aPointNames, Set<String> aCurveNames, Set<String> aSurfaceNames,
                              String aNamespace, boolean aLenient) {
    if (aPointNames.contains(fLocalName)) {
      List<GmlNode> positions;
      if (aLenient) {
        positions = positionDescendants(aNamespace);
      } else {
        GmlNode pos = firstDescendant(aNamespace, "pos");
        positions = pos == null ? List.of() : List.of(pos);
      }
      List<LonLatPoint> points = coordinatesOf(positions, aLenient);
      return points.isEmpty() ? null : points.get(0);
    }
    if (aCurveNames.contains(fLocalName)) {
      List<LonLatPoint> points = coordinatesOf(positionDescendants(aNamespace), aLenient);
      return points.size() < 2 ? null : new LonLatPolyline(points);
    }
    if (aSurfaceNames.contains(fLocalName)) {
      GmlNode exterior = firstDescendant(aNamespace, "exterior");
      List<LonLatPoint> points = exterior == null ? List.of() : coordinatesOf(exterior.positionDescendants(aNamespace), aLenient);
      return points.size() < 3 ? null : new LonLatPolygon(points);
    }
    return null;
  }

  /**
   * The points of pos and posList elements, in order.
   */
  private static List<LonLatPoint> coordinatesOf(List<GmlNode> aPositions, boolean aLenient) {
    List<LonLatPoint> points = new ArrayList<>();
    for (GmlNode position : aPositions) {
      String text = position.text();
      if (text == null) {
        continue;
      }
      String[] numbers = text.split("\\s+");
      String dimensionText = position.inheritedAttribute("srsDimension");
      int dimension = dimensionText != null ? Integer.parseInt(dimensionText.trim()) :
                      "pos".equals(position.fLocalName) ? Math.max(2, numbers.length) : 2;
      int step = aLenient ? Math.max(2, dimension) : dimension;
      String srsName = position.inheritedAttribute("srsName");
      boolean lonFirst = srsName != null && srsName.toUpperCase(Locale.ROOT).contains("CRS84");
      for (int index = 0; index + 1 < numbers.length; index += step) {
        double first = Double.parseDouble(numbers[index]);
        double second = Double.parseDouble(numbers[index + 1]);
        points.add(lonFirst ? new LonLatPoint(first, second) : new LonLatPoint(second, first));
      }
    }
    return points;
  }
}
