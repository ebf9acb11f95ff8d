/*
 * Opens GeoJSON files in a started viewer and inspects the layers they produce. The layered sample
 * becomes a group with one child layer per collection, a plain file becomes one layer directly
 * under the view's root node, and features with null geometry still load. The names helper reads
 * each model element's "name" value in enumeration order, and the assertions compare those values
 * as ordered lists. Each test starts its own viewer, and tearDown disposes all of them.
 */
package com.luciad.aixmviewer.addon.layeredgeojson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.shape.GeoReferencedFilter;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.lucy.d;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.s;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayeredGeoJsonTest {

  /**
   * Path handed to Viewers.start; the resulting layer is then looked up by its file name,
   * "layered-sample.geojson".
   */
  private static final String LAYERED_SAMPLE = "samples/layered-sample.geojson";

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  /**
   * Collects the "name" value of each element in enumeration order; the cast assumes every element
   * is an ILcdDataObject, otherwise a ClassCastException fails the test.
   */
  private static List<Object> names(s aLayer) {
    List<Object> names = new ArrayList<>();
    for (Object feature : Collections.list(aLayer.getModel().elements())) {
      names.add(((ILcdDataObject) feature).getValue("name"));
    }
    return names;
  }

  @Test
  void theLayeredSampleOpensWithALayerPerCollectionThroughTheLayeredDecoder() {
    d env = Viewers.start(LAYERED_SAMPLE);
    P group = (P) Viewers.layer(env, "layered-sample.geojson");

    // The group holds exactly two children: index 0 holds the two navaids and is labelled Navaids,
    // and index 1 holds the one noise zone and is labelled Noise zones, which GeoReferencedFilter
    // must accept.
    assertEquals(2, group.ji());
    assertEquals(List.of("ZZEX VOR", "ZZEX NDB"), names(group.bs(0)));
    assertEquals(List.of("Night noise zone"), names(group.bs(1)));
    assertEquals("Navaids", group.bs(0).getLabel());
    assertEquals("Noise zones", group.bs(1).getLabel());
    assertTrue(GeoReferencedFilter.INSTANCE.accept(group.bs(1)));

    // The add-on's format registers exactly one model decoder, and both that decoder and the
    // group's model descriptor carry the name LayeredGeoJson, showing that the layered decoder
    // built the group.
    ILcdModelDecoder[] decoders = ((LayeredGeoJsonAddOn) env.O(LayeredGeoJsonAddOn.class)).getFormat().getModelDecoders();
    assertEquals(1, decoders.length);
    assertEquals("LayeredGeoJson", decoders[0].getDisplayName());
    assertEquals("LayeredGeoJson", group.getModel().getModelDescriptor().getTypeName());
  }

  @Test
  void aPlainGeoJsonFileStillOpensAsOneLayer(@TempDir Path aFolder) throws Exception {
    // Two features, a Point and a LineString, with no grouping into collections, so the file
    // should open as a single layer.
    Path plain = Files.writeString(aFolder.resolve("plain.geojson"),
        "{\"type\": \"FeatureCollection\", \"features\": ["
        + "{\"type\": \"Feature\", \"properties\": {\"name\": \"A\"}, \"geometry\": {\"type\": \"Point\", \"coordinates\": [4.4, 50.9]}},"
        + "{\"type\": \"Feature\", \"properties\": {\"name\": \"B\"}, \"geometry\": {\"type\": \"LineString\", \"coordinates\": [[4.4, 50.9], [4.5, 51]]}}]}");
    d env = Viewers.start(plain.toString());

    s layer = Viewers.layer(env, "plain.geojson");
    // The layer's parent is the view's root node itself, with no group in between.
    assertSame(Viewers.view(env).cpH(), ((com.luciad.view.lightspeed.layer.BaseLayer) layer).getParent());
    assertEquals(List.of("A", "B"), names(layer));
  }

  @Test
  void featuresWithoutGeometryOpenAndALayerOfSuchOnlyIsGreyed(@TempDir Path aFolder) throws Exception {
    // A feature whose geometry is JSON null; it is used both next to a placed point and on its
    // own.
    String unplaced = "{\"type\": \"Feature\", \"properties\": {\"name\": \"Unplaced\"}, \"geometry\": null}";
    Path mixed = Files.writeString(aFolder.resolve("mixed.geojson"), "{\"type\": \"FeatureCollection\", \"features\": ["
        + "{\"type\": \"Feature\", \"properties\": {\"name\": \"Placed\"}, \"geometry\": {\"type\": \"Point\", \"coordinates\": [4.4, 50.9]}},"
        + unplaced + "]}");
    Path only = Files.writeString(aFolder.resolve("unplaced.geojson"), "{\"type\": \"FeatureCollection\", \"features\": [" + unplaced + "]}");
    d env = Viewers.start(mixed.toString(), only.toString());

    assertEquals(List.of("Placed", "Unplaced"), names(Viewers.layer(env, "mixed.geojson")));
    assertEquals(List.of("Unplaced"), names(Viewers.layer(env, "unplaced.geojson")));
    // Under the root, the rows are Grid and Background followed by the two files, and only the
    // file that holds nothing but unplaced features gets the " - contains no geometry" suffix.
    assertEquals(List.of("Grid", "Background", "mixed.geojson", "unplaced.geojson - contains no geometry"),
                 Viewers.rowLabels(Viewers.layerTree(env), Viewers.view(env).cpH()));
  }
}
