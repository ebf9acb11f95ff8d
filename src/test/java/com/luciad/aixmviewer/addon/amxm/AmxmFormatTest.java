/*
 * Tests the AMXM format on a shipped sample and on small hand-made inputs. The sample must open as
 * one group with a read-only layer per feature type in a fixed order, holding the expected
 * readable feature names. Both the format of the add-on and its Lightspeed counterpart must accept
 * every model that the decoder produces and reject models of other formats and null. The tree
 * decoder must return a non-AMXM result unchanged. DataTypeOrdering must put ranked types first,
 * then unranked ones, then null. A feature without geometry must still load beside the others.
 */
package com.luciad.aixmviewer.addon.amxm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.addon.amxm.lightspeed.LspAMXMAddOn;
import com.luciad.aixmviewer.config.display.ReadableNames;
import com.luciad.aixmviewer.shape.GeoReferencedFilter;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.amxm20.a.aU;
import com.luciad.format.xml.bind.schema.ALcdXMLModelDecoder;
import com.luciad.lucy.d;
import com.luciad.model.A;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.s;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AmxmFormatTest {

  private static final String AMXM_SAMPLE = "samples/amxm20-sample.xml";

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void theSampleOpensAsAGroupWithANonEditableLayerPerFeatureTypeInRankOrder() {
    d env = Viewers.start(AMXM_SAMPLE);
    // The group carries the sample's file name as its label.
    P group = (P) Viewers.layer(env, "amxm20-sample.xml");

    List<String> labels = new ArrayList<>();
    List<List<String>> features = new ArrayList<>();
    for (int i = 0; i < group.ji(); i++) {
      BaseLayer layer = (BaseLayer) group.bs(i);
      labels.add(layer.getLabel());
      // Every feature layer must be read-only and accepted by GeoReferencedFilter.
      assertFalse(layer.isEditable());
      assertTrue(GeoReferencedFilter.INSTANCE.accept(layer));
      List<String> names = new ArrayList<>();
      for (Object feature : Collections.list(layer.getModel().elements())) {
        names.add(ReadableNames.getReadableNameFromAIXM5Feature((ILcdDataObject) feature));
      }
      features.add(names);
    }
    // The label list fixes the order the group's layers must have, from index 0 up.
    assertEquals(List.of("AM_ApronElement", "AM_TaxiwayElement", "AM_RunwayElement", "AM_TaxiwayGuidanceLine",
                         "AM_AerodromeReferencePoint"), labels);
    // Each inner list holds the readable names of one layer's features in model order, matching
    // the labels by position: two taxiway elements and one feature of every other type.
    assertEquals(List.of(List.of("Apron North"), List.of("TWY A1", "TWY A2"), List.of("RWY 09/27"),
                         List.of("TWY A centerline"), List.of("ZZEX ARP")), features);
  }

  @Test
  void theFormatAndTheLightspeedFilterAcceptTheAmxmModelsAndNoOthers() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    com.luciad.lucy.format.b format = ((AMXMAddOn) env.O(AMXMAddOn.class)).getFormat();
    com.luciad.lucy.format.lightspeed.a lspFormat = ((LspAMXMAddOn) env.O(LspAMXMAddOn.class)).getFormat();

    // The first model decoder of the format decodes the sample directly, outside the viewer.
    m tree = format.getModelDecoders()[0].decode(AMXM_SAMPLE);
    List<m> amxmModels = new ArrayList<>(List.of(tree));
    amxmModels.addAll(Collections.list(((A) tree).aal()));
    // Six models: the decoded root plus the five that aal() enumerates, as many as the layers in
    // the first test.
    assertEquals(6, amxmModels.size());
    for (m model : amxmModels) {
      assertTrue(format.isModelOfFormat(model));
      assertTrue(lspFormat.isModelOfFormat(model));
    }
    // Models of other formats loaded by the same viewer, and null, must be rejected by both
    // formats.
    for (m other : Arrays.asList(Viewers.layer(env, "Airspace").getModel(), Viewers.layer(env, "aixm51-sample.xml").getModel(), null)) {
      assertFalse(format.isModelOfFormat(other));
      assertFalse(lspFormat.isModelOfFormat(other));
    }
  }

  @Test
  void aModelThatIsNoAmxmModelPassesThroughTheTreeDecoderUnchanged() throws Exception {
    VectorModel plain = new VectorModel(new ModelDescriptor("plain.xml", "Plain", "plain.xml"), null);
    AMXMModelTreeDecoder decoder = new AMXMModelTreeDecoder();
    // The private xmlDecoder field is replaced by reflection. If that field is renamed,
    // getDeclaredField throws NoSuchFieldException.
    Field xmlDecoder = AMXMModelTreeDecoder.class.getDeclaredField("xmlDecoder");
    xmlDecoder.setAccessible(true);
    // This decoder accepts any root element and always returns the plain model, so the tree
    // decoder receives a result that is not an AMXM model.
    xmlDecoder.set(decoder, new ALcdXMLModelDecoder() {
      public String getDisplayName() {
        return "Plain";
      }

      protected boolean canDecodeRootElement(String aNamespace, String aLocalName) {
        return true;
      }

      protected m decode(String aSourceName, XMLStreamReader aReader) {
        return plain;
      }
    });

    // The very same instance is expected: the result must be neither wrapped nor copied.
    assertSame(plain, decoder.decode(AMXM_SAMPLE));
  }

  @Test
  void typesSortByCatalogueRankThenUnrankedTypesThenNull() {
    // A type built for a name taken to be outside the catalogue, so it has no rank.
    TLcdDataType unranked = aU.featureType("AM_NotInTheCatalogue");
    // The input is out of order on purpose, with null first.
    List<TLcdDataType> types = new ArrayList<>(Arrays.asList(null, unranked, aU.dRs, aU.dNN, aU.dSf));
    types.sort(new DataTypeOrdering());

    // Expected order: the ranked types dSf, dNN and dRs, then the unranked type, with null last.
    assertEquals(Arrays.asList(aU.dSf, aU.dNN, aU.dRs, unranked, null), types);
  }

  @Test
  void aFeatureWithoutGeometryOpensWithTheOthersAndItsGroupRenders(@TempDir Path aFolder) throws Exception {
    // Template with three placeholders: the gml:id, the identifier text and an optional geometry
    // element. S2 gets an empty string, so it has no geometry.
    String sign = "<gml:featureMember><amxm:AM_AerodromeSign gml:id=\"%s\"><gml:identifier codeSpace=\"urn:uuid:\">%s</gml:identifier>%s"
                  + "</amxm:AM_AerodromeSign></gml:featureMember>";
    // The file holds two AM_AerodromeSign features in one collection, and the viewer opens it by
    // its path.
    Path file = Files.writeString(aFolder.resolve("signs.xml"),
        "<amxm:FeatureCollection xmlns:amxm=\"http://www.amxm.aero/schema/2.0\" xmlns:gml=\"http://www.opengis.net/gml/3.2\">"
        + String.format(sign, "S1", "Sign 1", "<amxm:geometry><gml:Point><gml:pos>50.9 4.48</gml:pos></gml:Point></amxm:geometry>")
        + String.format(sign, "S2", "Sign 2", "") + "</amxm:FeatureCollection>");
    d env = Viewers.start(file.toString());

    s layer = Viewers.layer(env, "AM_AerodromeSign");
    List<String> names = new ArrayList<>();
    for (Object feature : Collections.list(layer.getModel().elements())) {
      names.add(ReadableNames.getReadableNameFromAIXM5Feature((ILcdDataObject) feature));
    }
    // Both signs load, the one without geometry included, in file order.
    assertEquals(List.of("Sign 1", "Sign 2"), names);
    // The file's group must render one child row, labelled with the feature type.
    assertEquals(List.of("AM_AerodromeSign"), Viewers.rowLabels(Viewers.layerTree(env), Viewers.layer(env, "signs.xml")));
  }
}
