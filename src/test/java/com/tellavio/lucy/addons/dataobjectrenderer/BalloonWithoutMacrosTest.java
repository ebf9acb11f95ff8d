/*
 * Checks that a DataObjectBalloonContentProvider given null for the macros file still returns an
 * LcyBalloonPanel, whose page is an error text starting with Error while creating page.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.lucy.d;
import com.luciad.view.s;
import com.luciad.view.swing.E;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Velocity is initialised once per process, so this runs in a JVM of its own (see the pom).
 */
class BalloonWithoutMacrosTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void settingsWithoutMacrosGiveTheErrorPage() {
    // The viewer is started inside the test rather than in a BeforeEach, and tearDown disposes it.
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    s runways = Viewers.layer(env, "Runway");
    Object runway = runways.getModel().elements().nextElement();

    LcyBalloonPanel panel = (LcyBalloonPanel) new DataObjectBalloonContentProvider(env, null, "balloon/templates")
        .getContent(new E(runway, runways.getModel(), runways));
    assertTrue(panel.getCurrentPage().getHTMLContent().startsWith("Error while creating page"));
  }
}
