// Part of the framework stand-in: a plain AIXM 5.1 reader (not a schema-complete decoder).
package com.luciad.format.aixm51;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.aixm51.model.AIXM51Interpretation;
import com.luciad.format.aixm51.model.a.e;
import com.luciad.format.aixm51.model.a.n;
import com.luciad.format.aixm51.model.a.u;
import com.luciad.format.aixm51.model.b;
import com.luciad.format.aixm51.model.datatypes.TLcdAIXM51ValDistance;
import com.luciad.format.aixm51.model.datatypes.TLcdAIXM51ValDistanceVertical;
import com.luciad.format.aixm51.model.g;
import com.luciad.format.gml32.GmlNode;
import com.luciad.format.gml32.model.aq;
import com.luciad.format.gml32.model.bM;
import com.luciad.format.gml32.model.cx;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.al;
import com.luciad.model.m;
import com.luciad.shape.shape2D.LonLatShape;
import com.luciad.util.iso19103.LengthUnit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes an AIXM 5.1 {@code AIXMBasicMessage}:
 * <ul>
 *   <li>{@code messageMetadata} becomes a data object, {@code u.getMetadata()} of every dataset model;</li>
 *   <li>each {@code hasMember} feature (e.g. {@code aixm:Runway}) becomes an {@link e} of type
 *   "RunwayType" (super type {@code b.bjw}) with its gml:identifier ({@link bM}) and its time slices
 *   ({@link n}, type "RunwayTimeSliceType") in the collection property "timeSlice";</li>
 *   <li>other child elements become properties named by their local name: text as strings,
 *   {@code interpretation} as {@link AIXM51Interpretation}, {@code sequenceNumber}/{@code correctionNumber}
 *   as integers, an empty element with an xlink:href as the href, nested elements as data objects
 *   (type "&lt;ElementName&gt;Type"; a property element that wraps one object element gives that
 *   object), and a repeated element as a list (the property is then a collection);</li>
 *   <li>the first GML geometry of a time slice (Point/ElevatedPoint pos; Curve/LineString pos or
 *   posList; Surface/Polygon exterior pos or posList) becomes its geometry, in lon/lat: coordinates
 *   are read as lat lon (EPSG::4326, AIXM's default) unless the srsName names CRS84.</li>
 * </ul>
 * {@link #decode} returns an {@link al} (descriptor: a {@link g} named after the file) whose children
 * are {@link AIXM51FeatureModel}s, one per feature kind, in the order met.
 */
public class AIXM51ModelDecoder implements ILcdModelDecoder {

  private static final String ROOT_ELEMENT = "AIXMBasicMessage";
  private static final String AIXM51_NAMESPACE_PREFIX = "http://www.aixm.aero/schema/5.1";

  private static final Set<String> POINT_ELEMENTS = Set.of("Point", "ElevatedPoint");
  private static final Set<String> CURVE_ELEMENTS = Set.of("Curve", "ElevatedCurve", "LineString");
  private static final Set<String> SURFACE_ELEMENTS = Set.of("Surface", "ElevatedSurface", "Polygon");

  public String getDisplayName() {
    return "AIXM 5.1";
  }

  /**
   * True for a .xml or .aixm source whose root element is an AIXM 5.1 AIXMBasicMessage.
   */
  public boolean canDecodeSource(String aSourceName) {
    if (aSourceName == null) {
      return false;
    }
    String name = aSourceName.toLowerCase(Locale.ROOT);
    if (!name.endsWith(".xml") && !name.endsWith(".aixm")) {
      return false;
    }
    try (InputStream input = new TLcdInputStreamFactory().createInputStream(aSourceName)) {
      XMLStreamReader reader = GmlNode.inputFactory().createXMLStreamReader(input);
      try {
        while (reader.hasNext()) {
          if (reader.next() == XMLStreamConstants.START_ELEMENT) {
            return isMessage(reader.getNamespaceURI(), reader.getLocalName());
          }
        }
      } finally {
        reader.close();
      }
    } catch (IOException | XMLStreamException ex) {
      return false;
    }
    return false;
  }

  public m decode(String aSourceName) throws IOException {
    if (aSourceName == null) {
      throw new IOException("No source given");
    }
    GmlNode root;
    try (InputStream input = new TLcdInputStreamFactory().createInputStream(aSourceName)) {
      root = readTree(input);
    } catch (XMLStreamException ex) {
      throw new IOException("Could not read " + aSourceName + ": " + ex.getMessage(), ex);
    }
    if (root == null || !isMessage(root.getNamespace(), root.getLocalName())) {
      throw new IOException(aSourceName + " is not an AIXM 5.1 message");
    }

    ILcdDataObject metadata = null;
    Map<String, List<e>> featuresByKind = new LinkedHashMap<>();
    for (GmlNode child : root.getChildren()) {
      if ("messageMetadata".equals(child.getLocalName())) {
        Typed value = valueOf(child, null);
        metadata = value.fValue instanceof ILcdDataObject ? (ILcdDataObject) value.fValue : objectOf(child, null);
      } else if ("hasMember".equals(child.getLocalName())) {
        for (GmlNode featureElement : child.getChildren()) {
          e feature = new e(b.getFeatureType(featureElement.getLocalName()));
          fillObject(feature, featureElement, null);
          featuresByKind.computeIfAbsent(featureElement.getLocalName(), aKey -> new ArrayList<>()).add(feature);
        }
      }
    }

    u message = new u(metadata);
    Set<TLcdDataType> featureTypes = new LinkedHashSet<>();
    List<AIXM51FeatureModel> models = new ArrayList<>();
    for (Map.Entry<String, List<e>> entry : featuresByKind.entrySet()) {
      TLcdDataType featureType = b.getFeatureType(entry.getKey());
      featureTypes.add(featureType);
      AIXM51FeatureModel model = new AIXM51FeatureModel(
          new g(aSourceName, entry.getKey(), entry.getKey(), Set.of(featureType)), message);
      for (e feature : entry.getValue()) {
        model.addElement(feature, 2);
      }
      models.add(model);
    }

    al result = new al();
    result.setModelDescriptor(new g(aSourceName, "AIXM51", new File(aSourceName).getName(), featureTypes));
    result.setModelReference(com.luciad.reference.a.WGS84);
    for (AIXM51FeatureModel model : models) {
      result.aq(model);
    }
    return result;
  }

  private static boolean isMessage(String aNamespace, String aLocalName) {
    return ROOT_ELEMENT.equals(aLocalName) && aNamespace != null && aNamespace.startsWith(AIXM51_NAMESPACE_PREFIX);
  }

  // ---- data objects ----

  /**
   * Sets the gml:id as "id" and each child element as a property of the object. For a time slice,
   * aTimeSlice is the object itself; nested objects pass it on so that geometry reaches it.
   */
  private void fillObject(TLcdDataObject aObject, GmlNode aElement, n aTimeSlice) {
    TLcdDataType type = aObject.getDataType();
    String id = aElement.attribute("id");
    if (id != null) {
      aObject.setValue(type.addProperty(aq.ID_PROPERTY.getName(), TLcdCoreDataTypes.STRING_TYPE, false), id);
    }
    Map<String, List<GmlNode>> childrenByName = new LinkedHashMap<>();
    for (GmlNode child : aElement.getChildren()) {
      childrenByName.computeIfAbsent(child.getLocalName(), aKey -> new ArrayList<>()).add(child);
    }
    for (Map.Entry<String, List<GmlNode>> entry : childrenByName.entrySet()) {
      String name = entry.getKey();
      List<Object> values = new ArrayList<>();
      TLcdDataType propertyType = null;
      for (GmlNode child : entry.getValue()) {
        Typed value = valueOf(child, aTimeSlice);
        values.add(value.fValue);
        propertyType = propertyType == null ? value.fType : propertyType;
      }
      boolean collection = values.size() > 1 || "timeSlice".equals(name);
      TLcdDataProperty property = type.addProperty(name, propertyType, collection);
      aObject.setValue(property, property.isCollection() ? values : values.get(0));
    }
  }

  /**
   * The value of a property element, with the data type to declare for it.
   */
  private Typed valueOf(GmlNode aProperty, n aTimeSlice) {
    String name = aProperty.getLocalName();
    if ("identifier".equals(name) && GmlNode.GML_NAMESPACE.equals(aProperty.getNamespace())) {
      return new Typed(new bM(aProperty.text(), aProperty.attribute("codeSpace")), cx.CODE_WITH_AUTHORITY_TYPE);
    }
    if ("timeSlice".equals(name) && !aProperty.getChildren().isEmpty()) {
      GmlNode timeSliceElement = aProperty.getChildren().get(0);
      n timeSlice = new n(b.getTimeSliceType(timeSliceElement.getLocalName()));
      fillObject(timeSlice, timeSliceElement, timeSlice);
      return new Typed(timeSlice, timeSlice.getDataType());
    }
    if (aProperty.attribute("uom") != null) {
      return measureOf(aProperty);
    }
    if (aProperty.getChildren().isEmpty()) {
      return simpleValueOf(aProperty);
    }
    if (aProperty.getChildren().size() == 1 && Character.isUpperCase(aProperty.getChildren().get(0).getLocalName().charAt(0))) {
      // A property element that wraps one object element (GML's property/object pattern).
      GmlNode object = aProperty.getChildren().get(0);
      if (object.getChildren().isEmpty()) {
        // A wrapped simple value, such as gco:CharacterString.
        return object.attribute("uom") != null ? measureOf(object) : simpleValueOf(object);
      }
      TLcdDataObject value = objectOf(object, aTimeSlice);
      return new Typed(value, value.getDataType());
    }
    TLcdDataObject value = objectOf(aProperty, aTimeSlice);
    return new Typed(value, value.getDataType());
  }

  /**
   * A data object of type "&lt;ElementName&gt;Type" for an element with child elements.
   */
  private TLcdDataObject objectOf(GmlNode aElement, n aTimeSlice) {
    if (aTimeSlice != null && aTimeSlice.getGeometry() == null) {
      LonLatShape geometry = geometryOf(aElement);
      if (geometry != null) {
        aTimeSlice.setGeometry(geometry);
      }
    }
    String name = aElement.getLocalName();
    TLcdDataObject object = new TLcdDataObject(b.getObjectType(Character.toUpperCase(name.charAt(0)) + name.substring(1)));
    fillObject(object, aElement, aTimeSlice);
    return object;
  }

  private static Typed simpleValueOf(GmlNode aElement) {
    String name = aElement.getLocalName();
    String text = aElement.text();
    if ("interpretation".equals(name)) {
      AIXM51Interpretation interpretation = AIXM51Interpretation.forName(text);
      return new Typed(interpretation != null ? interpretation : text, b.INTERPRETATION_TYPE);
    }
    if ("sequenceNumber".equals(name) || "correctionNumber".equals(name)) {
      try {
        return new Typed(text == null ? null : Integer.valueOf(text), TLcdCoreDataTypes.INTEGER_TYPE);
      } catch (NumberFormatException ex) {
        return new Typed(text, TLcdCoreDataTypes.INTEGER_TYPE);
      }
    }
    if (text != null && ("beginPosition".equals(name) || "endPosition".equals(name) || "timePosition".equals(name))) {
      try {
        return new Typed(DatatypeFactory.newInstance().newXMLGregorianCalendar(text), TLcdCoreDataTypes.DATE_TIME_TYPE);
      } catch (DatatypeConfigurationException | IllegalArgumentException ex) {
        return new Typed(text, TLcdCoreDataTypes.STRING_TYPE);
      }
    }
    if (text == null) {
      text = aElement.attribute("codeListValue");
    }
    if (text == null) {
      text = aElement.attribute("href");
    }
    return new Typed(text, TLcdCoreDataTypes.STRING_TYPE);
  }

  /**
   * A value with a uom attribute. The rule for vertical distances: the uom is FL or SM, or the
   * element's name contains "elevation", "height" or "altitude" or ends with "limit" (ignoring
   * case). Such values become TLcdAIXM51ValDistanceVertical (also for uom OTHER, as in GND or UNL,
   * with no unit and a NaN value); other length units give TLcdAIXM51ValDistance; a uom that is no
   * length unit (speed, frequency, ...) gives the text with its uom as a string.
   */
  private static Typed measureOf(GmlNode aElement) {
    String uom = aElement.attribute("uom").trim();
    String text = aElement.text();
    if (text == null) {
      return new Typed(null, TLcdCoreDataTypes.STRING_TYPE);
    }
    LengthUnit unit = LengthUnit.forUom(uom);
    String name = aElement.getLocalName().toLowerCase(Locale.ROOT);
    boolean vertical = unit == LengthUnit.FL || unit == LengthUnit.SM || name.contains("elevation")
                       || name.contains("height") || name.contains("altitude") || name.endsWith("limit");
    String display = text + " " + uom;
    if (unit != null || (vertical && "OTHER".equalsIgnoreCase(uom))) {
      double value = parseDouble(text);
      if (vertical) {
        return new Typed(new TLcdAIXM51ValDistanceVertical(value, unit, unit == null ? text : display), b.VAL_DISTANCE_VERTICAL_TYPE);
      }
      return new Typed(new TLcdAIXM51ValDistance(value, unit, display), b.VAL_DISTANCE_TYPE);
    }
    return new Typed(display, TLcdCoreDataTypes.STRING_TYPE);
  }

  private static double parseDouble(String aText) {
    try {
      return Double.parseDouble(aText);
    } catch (NumberFormatException ex) {
      return Double.NaN;
    }
  }

  // ---- geometry ----

  /**
   * The geometry of a GML geometry element, or null if the element is none (or holds too few
   * coordinates, or a coordinate that is no number).
   */
  private static LonLatShape geometryOf(GmlNode aElement) {
    try {
      return aElement.geometry(POINT_ELEMENTS, CURVE_ELEMENTS, SURFACE_ELEMENTS, GmlNode.GML_NAMESPACE, false);
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  // ---- XML ----

  /**
   * The document's root element, or null if it has none.
   */
  private static GmlNode readTree(InputStream aInput) throws XMLStreamException {
    XMLStreamReader reader = GmlNode.inputFactory().createXMLStreamReader(aInput);
    GmlNode root = null;
    try {
      while (reader.hasNext()) {
        if (reader.next() == XMLStreamConstants.START_ELEMENT) {
          root = GmlNode.read(reader);
        }
      }
    } finally {
      reader.close();
    }
    return root;
  }

  private static final class Typed {

    private final Object fValue;
    private final TLcdDataType fType;

    Typed(Object aValue, TLcdDataType aType) {
      fValue = aValue;
      fType = aType;
    }
  }
}
