/*
 * Checks how AIXM files become layers. The sample opens as a group named after its file, with one
 * child layer per feature type, and each child lists its features by readable name; AixmFilters
 * must tell the group and those layers apart from layers the viewer adds itself. A second test
 * starts with a missing file and a non-AIXM file ahead of the sample, and checks that each failure
 * is logged while the sample still loads.
 */
package com.luciad.aixmviewer.frontend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.LogCapture;
import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.config.display.AixmFilters;
import com.luciad.lucy.d;
import com.luciad.view.s;
import com.luciad.view.t;

import java.util.List;

import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AixmLayersTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void theSampleOpensAsAGroupWithALayerPerFeatureTypeAndItsFeaturesByName() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    JTree tree = Viewers.layerTree(env);
    t group = (t) Viewers.layer(env, "aixm51-sample.xml");

    // Feature types without geometry carry the suffix in their row label; the list follows tree
    // order under the group.
    assertEquals(List.of("OrganisationAuthority - contains no geometry", "AirportHeliport", "Runway - contains no geometry",
                         "RouteSegment", "Airspace"), Viewers.rowLabels(tree, group));
    assertEquals(List.of("ZZEX"), Viewers.rowLabels(tree, Viewers.layer(env, "AirportHeliport")));
    assertEquals(List.of("ZZEX ATZ", "ZZEX CTR"), Viewers.rowLabels(tree, Viewers.layer(env, "Airspace")));
    assertEquals(List.of("RS1_TS1"), Viewers.rowLabels(tree, Viewers.layer(env, "RouteSegment")));

    AixmFilters filters = new AixmFilters();
    assertTrue(filters.isAixmLayerGroup(group));
    assertTrue(filters.isAixmLayer(Viewers.layer(env, "Runway")));
    // Grid comes with the viewer, not from the file, so it is not an AIXM layer.
    assertFalse(filters.isAixmLayer(Viewers.layer(env, "Grid")));
  }

  @Test
  void aMissingOrNonAixmFileIsLoggedAndTheProgramGoesOn() {
    try (LogCapture log = new LogCapture(d.class)) {
      d env = Viewers.start("no/such/file.xml", "pom.xml", Viewers.AIXM_SAMPLE);

      // Exactly one message per bad file, in argument order; the sample named after them still
      // opens.
      assertEquals(2, log.messages.size());
      assertTrue(log.messages.get(0).startsWith("Could not open no/such/file.xml"));
      assertTrue(log.messages.get(1).startsWith("Could not open pom.xml"));
      assertTrue(Viewers.mainFrame(env).isVisible());
      assertTrue(Viewers.layer(env, "aixm51-sample.xml") instanceof s);
    }
  }
}
