// Stand-in for the framework's GeoJSON decoder, with layered GeoJSON as an option.
package com.luciad.format.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.VectorModel;
import com.luciad.model.al;
import com.luciad.model.m;
import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.shape.shape2D.LonLatPolygon;
import com.luciad.shape.shape2D.LonLatPolyline;
import com.luciad.shape.shape2D.LonLatShape;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Decodes a .json or .geojson file holding a GeoJSON FeatureCollection or Feature into one model
 * (descriptor {@link GeoJsonModelDescriptor}, named after the file) of {@link GeoJsonFeature}s
 * (without geometry plain data objects):
 * the feature's "id" and each member of its "properties" become data properties (strings, numbers,
 * booleans; objects and arrays as their JSON text), and a Point, LineString or Polygon (its outer
 * ring) becomes its geometry; other geometries give none.
 * <p>
 * With the system property {@value #DECODE_LAYERED_GEOJSON} set to true, a layered GeoJSON file,
 * a FeatureCollection whose "features" hold FeatureCollections with a "name", decodes into a model
 * tree ({@link al}) with one child model per such collection, named after it (the outer
 * collection's own features, if any, come first in a child named after the file). Without the
 * property the nested collections are left out.
 */
public class TLcdGeoJsonModelDecoder implements ILcdModelDecoder {

  public static final String DECODE_LAYERED_GEOJSON = "com.luciad.format.geojson.decodeLayeredGeoJson";

  private String fDisplayName = "GeoJSON";
  private String fTypeName = "GeoJSON";

  /**
   * Sets the display name of the decoder.
   */
  public void ke(String aDisplayName) {
    fDisplayName = aDisplayName;
  }

  /**
   * Sets the type name of the models the decoder makes.
   */
  public void kd(String aTypeName) {
    fTypeName = aTypeName;
  }

  public String getDisplayName() {
    return fDisplayName;
  }

  public boolean canDecodeSource(String aSourceName) {
    if (aSourceName == null) {
      return false;
    }
    String name = aSourceName.toLowerCase(Locale.ROOT);
    return name.endsWith(".json") || name.endsWith(".geojson");
  }

  public m decode(String aSourceName) throws IOException {
    if (aSourceName == null) {
      throw new IOException("No source given");
    }
    JsonObject root;
    try (Reader reader = new InputStreamReader(new TLcdInputStreamFactory().createInputStream(aSourceName), StandardCharsets.UTF_8)) {
      JsonElement element = JsonParser.parseReader(reader);
      if (!element.isJsonObject()) {
        throw new IOException(aSourceName + " holds no GeoJSON object");
      }
      root = element.getAsJsonObject();
    } catch (JsonParseException | IllegalStateException e) {
      throw new IOException("Could not read " + aSourceName + ": " + e.getMessage(), e);
    }

    String fileName = new File(aSourceName).getName();
    TLcdDataModel dataModel = new TLcdDataModel(aSourceName);
    String type = typeOf(root);
    if ("Feature".equals(type)) {
      return modelOf(aSourceName, fileName, dataModel, List.of(root));
    }
    if (!"FeatureCollection".equals(type)) {
      throw new IOException(aSourceName + " holds no GeoJSON Feature or FeatureCollection");
    }
    List<JsonObject> features = new ArrayList<>();
    List<JsonObject> collections = new ArrayList<>();
    for (JsonElement member : membersOf(root)) {
      if (member.isJsonObject()) {
        String memberType = typeOf(member.getAsJsonObject());
        if ("Feature".equals(memberType)) {
          features.add(member.getAsJsonObject());
        } else if ("FeatureCollection".equals(memberType)) {
          collections.add(member.getAsJsonObject());
        }
      }
    }
    if (!Boolean.getBoolean(DECODE_LAYERED_GEOJSON) || collections.isEmpty()) {
      return modelOf(aSourceName, fileName, dataModel, features);
    }

    al tree = new al();
    tree.setModelDescriptor(new GeoJsonModelDescriptor(aSourceName, fTypeName, fileName, dataModel, Set.of()));
    tree.setModelReference(com.luciad.reference.a.WGS84);
    if (!features.isEmpty()) {
      tree.aq(modelOf(aSourceName, fileName, dataModel, features));
    }
    for (int index = 0; index < collections.size(); index++) {
      JsonObject collection = collections.get(index);
      List<JsonObject> collectionFeatures = new ArrayList<>();
      for (JsonElement member : membersOf(collection)) {
        if (member.isJsonObject() && "Feature".equals(typeOf(member.getAsJsonObject()))) {
          collectionFeatures.add(member.getAsJsonObject());
        }
      }
      String name = stringOf(collection.get("name"));
      tree.aq(modelOf(aSourceName, name != null ? name : fileName + " " + (index + 1), dataModel, collectionFeatures));
    }
    return tree;
  }

  /**
   * A model of the features, with one data type named after the model.
   */
  private VectorModel modelOf(String aSourceName, String aName, TLcdDataModel aDataModel, List<JsonObject> aFeatures) {
    TLcdDataType type = aDataModel.createType(aName + "Type", null);
    VectorModel model = new VectorModel(
        new GeoJsonModelDescriptor(aSourceName, fTypeName, aName, aDataModel, Set.of(type)), com.luciad.reference.a.WGS84);
    for (JsonObject feature : aFeatures) {
      model.addElement(featureOf(type, feature), 2);
    }
    return model;
  }

  private static TLcdDataObject featureOf(TLcdDataType aType, JsonObject aFeature) {
    JsonElement geometry = aFeature.get("geometry");
    LonLatShape shape = geometry != null && geometry.isJsonObject() ? geometryOf(geometry.getAsJsonObject()) : null;
    TLcdDataObject feature = shape == null ? new TLcdDataObject(aType) : new GeoJsonFeature(aType, shape);
    if (aFeature.has("id")) {
      set(feature, "id", aFeature.get("id"));
    }
    JsonElement properties = aFeature.get("properties");
    if (properties != null && properties.isJsonObject()) {
      for (Map.Entry<String, JsonElement> property : properties.getAsJsonObject().entrySet()) {
        set(feature, property.getKey(), property.getValue());
      }
    }
    return feature;
  }

  private static void set(TLcdDataObject aFeature, String aName, JsonElement aValue) {
    Object value = valueOf(aValue);
    TLcdDataType valueType = value instanceof String ? TLcdCoreDataTypes.STRING_TYPE :
                             value instanceof Boolean ? TLcdCoreDataTypes.BOOLEAN_TYPE : TLcdCoreDataTypes.OBJECT_TYPE;
    TLcdDataProperty property = aFeature.getDataType().addProperty(aName, valueType, false);
    aFeature.setValue(property, value);
  }

  /**
   * A string, a Long (whole numbers), a Double, a Boolean, null, or the JSON text of an object or
   * array.
   */
  private static Object valueOf(JsonElement aValue) {
    if (aValue == null || aValue.isJsonNull()) {
      return null;
    }
    if (!aValue.isJsonPrimitive()) {
      return aValue.toString();
    }
    JsonPrimitive primitive = aValue.getAsJsonPrimitive();
    if (primitive.isBoolean()) {
      return primitive.getAsBoolean();
    }
    if (primitive.isNumber()) {
      String text = primitive.getAsString();
      return text.matches("-?\\d+") ? (Object) Long.valueOf(text) : (Object) Double.valueOf(text);
    }
    return primitive.getAsString();
  }

  private static LonLatShape geometryOf(JsonObject aGeometry) {
    JsonElement coordinates = aGeometry.get("coordinates");
    if (coordinates == null || !coordinates.isJsonArray()) {
      return null;
    }
    JsonArray array = coordinates.getAsJsonArray();
    switch (String.valueOf(typeOf(aGeometry))) {
      case "Point":
        return array.size() < 2 ? null : new LonLatPoint(array.get(0).getAsDouble(), array.get(1).getAsDouble());
      case "LineString":
        List<LonLatPoint> line = pointsOf(array);
        return line.size() < 2 ? null : new LonLatPolyline(line);
      case "Polygon":
        List<LonLatPoint> ring = array.size() == 0 ? List.of() : pointsOf(array.get(0).getAsJsonArray());
        return ring.size() < 3 ? null : new LonLatPolygon(ring);
      default:
        return null;
    }
  }

  private static List<LonLatPoint> pointsOf(JsonArray aPositions) {
    List<LonLatPoint> points = new ArrayList<>();
    for (JsonElement position : aPositions) {
      JsonArray lonLat = position.getAsJsonArray();
      points.add(new LonLatPoint(lonLat.get(0).getAsDouble(), lonLat.get(1).getAsDouble()));
    }
    return points;
  }

  private static Iterable<JsonElement> membersOf(JsonObject aCollection) {
    JsonElement features = aCollection.get("features");
    return features != null && features.isJsonArray() ? features.getAsJsonArray() : new JsonArray();
  }

  private static String typeOf(JsonObject aObject) {
    return stringOf(aObject.get("type"));
  }

  private static String stringOf(JsonElement aElement) {
    return aElement != null && aElement.isJsonPrimitive() ? aElement.getAsString() : null;
  }
}
