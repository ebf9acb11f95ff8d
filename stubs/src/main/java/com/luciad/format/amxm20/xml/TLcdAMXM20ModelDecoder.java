// Stand-in for the framework's AMXM 2.0 decoder: a plain StAX reader of AMXM 2.0 feature
// collections (not a schema-complete decoder).
package com.luciad.format.amxm20.xml;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.amxm20.a.AMXMFeature;
import com.luciad.format.amxm20.a.G;
import com.luciad.format.amxm20.a.aU;
import com.luciad.format.amxm20.a.es;
import com.luciad.format.gml32.model.aq;
import com.luciad.format.gml32.model.bM;
import com.luciad.format.xml.bind.schema.ALcdXMLModelDecoder;
import com.luciad.model.m;
import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.shape.shape2D.LonLatPolygon;
import com.luciad.shape.shape2D.LonLatPolyline;
import com.luciad.shape.shape2D.LonLatShape;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes a document whose root element is in the AMXM 2.0 namespace (a feature collection):
 * <ul>
 *   <li>each feature, a child element of a {@code featureMember}, {@code member} or
 *   {@code hasMember} element of the root, or an AMXM element right below the root, becomes an
 *   {@link AMXMFeature} whose type is {@link aU#featureType} of its local name (for
 *   {@code amxm:AM_RunwayElement} the constant "AM_RunwayElementType");</li>
 *   <li>its gml:id becomes "id", its gml:identifier a {@link bM} in "identifier";</li>
 *   <li>each other child element becomes a property named by its local name: a GML geometry
 *   (Point, LineString, Curve, Polygon, Surface; of a polygon its exterior) as a lon/lat shape,
 *   which is also the feature's geometry (the first one); any other element as its text, with its
 *   uom attribute after it, or null if empty; a repeated element as a list.</li>
 * </ul>
 * Coordinates are read as lat lon (EPSG:4326, GML's default for it) unless the srsName names CRS84.
 * The result is one {@link G} (descriptor {@link es}, named after the file) holding all features
 * in document order.
 */
public class TLcdAMXM20ModelDecoder extends ALcdXMLModelDecoder {

  private static final String AMXM20_NAMESPACE_PREFIX = "http://www.amxm.aero/schema/2.0";
  private static final String GML_NAMESPACE = "http://www.opengis.net/gml/3.2";
  private static final Set<String> MEMBER_ELEMENTS = Set.of("featureMember", "member", "hasMember");

  public String getDisplayName() {
    return "AMXM 2.0";
  }

  protected boolean canDecodeRootElement(String aNamespace, String aLocalName) {
    return isAmxm(aNamespace);
  }

  protected m decode(String aSourceName, XMLStreamReader aReader) throws XMLStreamException {
    List<AMXMFeature> features = new ArrayList<>();
    while (nextChild(aReader)) {
      if (MEMBER_ELEMENTS.contains(aReader.getLocalName())) {
        while (nextChild(aReader)) {
          features.add(featureOf(readNode(aReader, null)));
        }
      } else if (isAmxm(aReader.getNamespaceURI())) {
        features.add(featureOf(readNode(aReader, null)));
      } else {
        readNode(aReader, null);
      }
    }

    Set<TLcdDataType> types = new LinkedHashSet<>();
    for (AMXMFeature feature : features) {
      types.add(feature.getDataType());
    }
    G model = new G(new es(aSourceName, new File(aSourceName).getName(), aU.getDataModel(), types));
    for (AMXMFeature feature : features) {
      model.addElement(feature, 2);
    }
    return model;
  }

  private static boolean isAmxm(String aNamespace) {
    return aNamespace != null && aNamespace.startsWith(AMXM20_NAMESPACE_PREFIX);
  }

  // ---- features ----

  private static AMXMFeature featureOf(Node aElement) {
    AMXMFeature feature = new AMXMFeature(aU.featureType(aElement.fLocalName));
    TLcdDataType type = feature.getDataType();
    if (aElement.fAttributes.containsKey("id")) {
      feature.setValue(aq.ID_PROPERTY, aElement.fAttributes.get("id"));
    }
    Map<String, List<Object>> valuesByName = new LinkedHashMap<>();
    for (Node child : aElement.fChildren) {
      Object value;
      if ("identifier".equals(child.fLocalName) && GML_NAMESPACE.equals(child.fNamespace)) {
        value = new bM(child.text(), child.fAttributes.get("codeSpace"));
      } else if (!child.fChildren.isEmpty() && GML_NAMESPACE.equals(child.fChildren.get(0).fNamespace)) {
        value = geometryOf(child.fChildren.get(0));
        if (feature.getGeometry() == null) {
          feature.setGeometry((LonLatShape) value);
        }
      } else {
        String text = child.text();
        String uom = child.fAttributes.get("uom");
        value = text == null || uom == null ? text : text + " " + uom;
      }
      valuesByName.computeIfAbsent(child.fLocalName, aKey -> new ArrayList<>()).add(value);
    }
    for (Map.Entry<String, List<Object>> entry : valuesByName.entrySet()) {
      List<Object> values = entry.getValue();
      if ("identifier".equals(entry.getKey()) && values.get(0) instanceof bM) {
        feature.setValue(aq.IDENTIFIER_PROPERTY, values.get(0));
        continue;
      }
      Object first = values.get(0);
      TLcdDataType valueType = first == null || first instanceof String ? TLcdCoreDataTypes.STRING_TYPE : TLcdCoreDataTypes.OBJECT_TYPE;
      TLcdDataProperty property = type.addProperty(entry.getKey(), valueType, values.size() > 1);
      feature.setValue(property, property.isCollection() ? values : first);
    }
    return feature;
  }

  // ---- geometry ----

  /**
   * The lon/lat shape of a GML geometry element, or null for another element or too few
   * coordinates.
   */
  private static LonLatShape geometryOf(Node aGeometry) {
    List<LonLatPoint> points = new ArrayList<>();
    switch (aGeometry.fLocalName) {
      case "Point":
        coordinatesOf(aGeometry, points);
        return points.isEmpty() ? null : points.get(0);
      case "LineString":
      case "Curve":
        coordinatesOf(aGeometry, points);
        return points.size() < 2 ? null : new LonLatPolyline(points);
      case "Polygon":
      case "Surface":
        Node exterior = aGeometry.descendant("exterior");
        if (exterior != null) {
          coordinatesOf(exterior, points);
        }
        return points.size() < 3 ? null : new LonLatPolygon(points);
      default:
        return null;
    }
  }

  /**
   * Adds the points of the gml:pos and gml:posList elements below the node, in document order.
   */
  private static void coordinatesOf(Node aNode, List<LonLatPoint> aPoints) {
    for (Node child : aNode.fChildren) {
      if (!"pos".equals(child.fLocalName) && !"posList".equals(child.fLocalName)) {
        coordinatesOf(child, aPoints);
        continue;
      }
      String text = child.text();
      if (text == null) {
        continue;
      }
      String[] numbers = text.split("\\s+");
      String dimension = child.inherited("srsDimension");
      int step = dimension != null ? Integer.parseInt(dimension.trim()) : "pos".equals(child.fLocalName) ? numbers.length : 2;
      String srsName = child.inherited("srsName");
      boolean lonFirst = srsName != null && srsName.toUpperCase(Locale.ROOT).contains("CRS84");
      for (int index = 0; index + 1 < numbers.length; index += Math.max(2, step)) {
        double first = Double.parseDouble(numbers[index]);
        double second = Double.parseDouble(numbers[index + 1]);
        aPoints.add(lonFirst ? new LonLatPoint(first, second) : new LonLatPoint(second, first));
      }
    }
  }

  // ---- XML ----

  /**
   * Moves to the next child element of the current element: true on its start, false on the end
   * of the current element.
   */
  private static boolean nextChild(XMLStreamReader aReader) throws XMLStreamException {
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        return true;
      }
      if (event == XMLStreamConstants.END_ELEMENT) {
        return false;
      }
    }
    return false;
  }

  /**
   * Reads the element the reader stands on, up to its end, into a node.
   */
  private static Node readNode(XMLStreamReader aReader, Node aParent) throws XMLStreamException {
    Node node = new Node(aParent, aReader.getNamespaceURI(), aReader.getLocalName());
    for (int index = 0; index < aReader.getAttributeCount(); index++) {
      node.fAttributes.put(aReader.getAttributeLocalName(index), aReader.getAttributeValue(index));
    }
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        node.fChildren.add(readNode(aReader, node));
      } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
        node.fText.append(aReader.getText());
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
    return node;
  }

  /**
   * An element read into memory; attributes are kept by local name (gml:id as "id").
   */
  private static final class Node {

    private final Node fParent;
    private final String fNamespace;
    private final String fLocalName;
    private final Map<String, String> fAttributes = new HashMap<>();
    private final List<Node> fChildren = new ArrayList<>();
    private final StringBuilder fText = new StringBuilder();

    Node(Node aParent, String aNamespace, String aLocalName) {
      fParent = aParent;
      fNamespace = aNamespace;
      fLocalName = aLocalName;
    }

    /**
     * The trimmed text, or null if there is none.
     */
    String text() {
      String text = fText.toString().trim();
      return text.isEmpty() ? null : text;
    }

    /**
     * The attribute of this node or of its nearest ancestor that has it.
     */
    String inherited(String aLocalName) {
      for (Node node = this; node != null; node = node.fParent) {
        if (node.fAttributes.containsKey(aLocalName)) {
          return node.fAttributes.get(aLocalName);
        }
      }
      return null;
    }

    Node descendant(String aLocalName) {
      for (Node child : fChildren) {
        Node found = aLocalName.equals(child.fLocalName) ? child : child.descendant(aLocalName);
        if (found != null) {
          return found;
        }
      }
      return null;
    }
  }
}
