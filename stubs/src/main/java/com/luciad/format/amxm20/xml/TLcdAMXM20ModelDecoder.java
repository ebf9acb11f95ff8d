// Stand-in for the framework's AMXM 2.0 decoder: a plain StAX reader of AMXM 2.0 feature
// collections (not a schema-complete decoder).
package com.luciad.format.amxm20.xml;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.amxm20.a.AMXMFeature;
import com.luciad.format.amxm20.a.G;
import com.luciad.format.amxm20.a.aU;
import com.luciad.format.amxm20.a.es;
import com.luciad.format.gml32.GmlNode;
import com.luciad.format.gml32.model.aq;
import com.luciad.format.gml32.model.bM;
import com.luciad.format.xml.bind.schema.ALcdXMLModelDecoder;
import com.luciad.model.m;
import com.luciad.shape.shape2D.LonLatShape;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
 *   {@link AMXMFeature} (without geometry a plain data object) whose type is
 *   {@link aU#featureType} of its local name (for {@code amxm:AM_RunwayElement} the constant
 *   "AM_RunwayElementType");</li>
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
  private static final Set<String> POINT_ELEMENTS = Set.of("Point");
  private static final Set<String> CURVE_ELEMENTS = Set.of("LineString", "Curve");
  private static final Set<String> SURFACE_ELEMENTS = Set.of("Polygon", "Surface");
  private static final Set<String> MEMBER_ELEMENTS = Set.of("featureMember", "member", "hasMember");

  public String getDisplayName() {
    return "AMXM 2.0";
  }

  protected boolean canDecodeRootElement(String aNamespace, String aLocalName) {
    return isAmxm(aNamespace);
  }

  protected m decode(String aSourceName, XMLStreamReader aReader) throws XMLStreamException {
    List<TLcdDataObject> features = new ArrayList<>();
    while (nextChild(aReader)) {
      if (MEMBER_ELEMENTS.contains(aReader.getLocalName())) {
        while (nextChild(aReader)) {
          features.add(featureOf(GmlNode.read(aReader)));
        }
      } else if (isAmxm(aReader.getNamespaceURI())) {
        features.add(featureOf(GmlNode.read(aReader)));
      } else {
        GmlNode.read(aReader);
      }
    }

    Set<TLcdDataType> types = new LinkedHashSet<>();
    for (TLcdDataObject feature : features) {
      types.add(feature.getDataType());
    }
    G model = new G(new es(aSourceName, new File(aSourceName).getName(), aU.getDataModel(), types));
    for (TLcdDataObject feature : features) {
      model.addElement(feature, 2);
    }
    return model;
  }

  private static boolean isAmxm(String aNamespace) {
    return aNamespace != null && aNamespace.startsWith(AMXM20_NAMESPACE_PREFIX);
  }

  // ---- features ----

  private static TLcdDataObject featureOf(GmlNode aElement) {
    TLcdDataType type = aU.featureType(aElement.getLocalName());
    LonLatShape geometry = null;
    Map<String, List<Object>> valuesByName = new LinkedHashMap<>();
    for (GmlNode child : aElement.getChildren()) {
      Object value;
      if ("identifier".equals(child.getLocalName()) && GmlNode.GML_NAMESPACE.equals(child.getNamespace())) {
        value = new bM(child.text(), child.attribute("codeSpace"));
      } else if (!child.getChildren().isEmpty() && GmlNode.GML_NAMESPACE.equals(child.getChildren().get(0).getNamespace())) {
        // The geometry's exterior, pos and posList in any namespace, read leniently (see GmlNode.geometry).
        value = child.getChildren().get(0).geometry(POINT_ELEMENTS, CURVE_ELEMENTS, SURFACE_ELEMENTS, null, true);
        if (geometry == null) {
          geometry = (LonLatShape) value;
        }
      } else {
        String text = child.text();
        String uom = child.attribute("uom");
        value = text == null || uom == null ? text : text + " " + uom;
      }
      valuesByName.computeIfAbsent(child.getLocalName(), aKey -> new ArrayList<>()).add(value);
    }
    TLcdDataObject feature = geometry == null ? new TLcdDataObject(type) : new AMXMFeature(type, geometry);
    String id = aElement.attribute("id");
    if (id != null) {
      feature.setValue(aq.ID_PROPERTY, id);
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
}
