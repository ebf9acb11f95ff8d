/*
 * Tests the property balloon of data objects against the AIXM sample dataset, which is started
 * anew before each test and disposed after it. Most tests reach the panel as a user would, through
 * properties: they select a layer's first object, run the popup item named Properties, and take
 * the LcyBalloonPanel from the visible dialog with that title. The last two tests build the panel
 * directly with DataObjectBalloonContentProvider and a template folder. Clicks and hyperlink
 * events go through Viewers.onEventThread, and the assertions then read the panel's HTML, current
 * page and buttons.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.gui.e;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.aY;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.s;
import com.luciad.view.swing.E;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BalloonTest {

  /**
   * Set anew by setUp for every test; layers, the map's popup menu and the default date format are
   * all reached through it.
   */
  private d env;

  @BeforeEach
  void setUp() {
    env = Viewers.start(Viewers.AIXM_SAMPLE);
  }

  @AfterEach
  void tearDown() throws Exception {
    // Runs after every test, including failing ones, so each test works only with what its own
    // start call opened.
    Viewers.disposeAll();
  }

  /**
   * Selects the first object of the layer and chooses Properties in the map's popup menu.
   */
  private LcyBalloonPanel properties(String aLayer) throws Exception {
    s layer = Viewers.layer(env, aLayer);
    // The Properties item run below is expected to act on this selection, which is the first
    // element the model enumerates.
    layer.selectObject(layer.getModel().elements().nextElement(), true, 0);
    aY popup = (aY) ((M) env.R(M.class)).cGY().getPopupMenu();
    // The loop does not stop at a match, so every item named Properties is run.
    for (int i = 0; i < popup.getActionBarItemCount(); i++) {
      e item = (e) popup.getActionBarItem(i);
      if ("Properties".equals(item.getValue("Name"))) {
        Viewers.onEventThread(() -> item.actionPerformed(new ActionEvent(popup.getComponent(), 0, "")));
      }
    }
    // Scans all open windows for a visible JDialog titled Properties; if there is none, the helper
    // throws an AssertionError instead of returning null.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isVisible() && "Properties".equals(((JDialog) window).getTitle())) {
        return Viewers.find(((JDialog) window).getContentPane(), LcyBalloonPanel.class, p -> true).get(0);
      }
    }
    throw new AssertionError("No properties dialog");
  }

  private static JButton recenterButton(LcyBalloonPanel aPanel) {
    // The button is picked by a tooltip that contains Center; the null check skips buttons that
    // have no tooltip.
    return Viewers.find(aPanel, JButton.class, b -> b.getToolTipText() != null && b.getToolTipText().contains("Center")).get(0);
  }

  @Test
  void thePropertiesOfAFeatureShowItsLatestTimeSliceWithFormattedValues() throws Exception {
    String html = properties("Runway").fHtmlPane.getText();

    assertTrue(html.contains("Runway: 07/25"), html);
    assertTrue(html.contains("valid from 2024-01-01 00:00 UTC"), html);
    assertTrue(html.contains("2987.0 m"), html);
    // Calls properties a second time and so opens a second dialog; for a runway the recenter
    // button is expected to be disabled.
    assertFalse(recenterButton(properties("Runway")).isEnabled());
  }

  @Test
  void aLinkOpensTheNestedObjectWithBackForwardAndRecenter() throws Exception {
    LcyBalloonPanel panel = properties("AirportHeliport");
    LspView view = Viewers.view(env);
    Viewers.onEventThread(() -> recenterButton(panel).doClick());
    // Recentering on the airport must put the view centre at 4.48, 50.90 within 1e-9, so these
    // numbers are tied to the sample data.
    assertEquals(4.48, view.getCenter().getX(), 1e-9);
    assertEquals(50.90, view.getCenter().getY(), 1e-9);

    // The link is fired by its description link0 with a null URL; the panel then shows the
    // TimePeriod page, and back and forward move between it and AirportHeliport.
    Viewers.onEventThread(() -> panel.fHtmlPane.fireHyperlinkUpdate(
        new HyperlinkEvent(panel.fHtmlPane, HyperlinkEvent.EventType.ACTIVATED, null, "link0")));
    assertEquals("TimePeriod", panel.getCurrentPage().getTitle());
    assertTrue(panel.fHtmlPane.getText().contains("2024-01-01 00:00 UTC"));
    Viewers.onEventThread(() -> panel.backButton.doClick());
    assertEquals("AirportHeliport", panel.getCurrentPage().getTitle());
    assertTrue(panel.forwardButton.isEnabled());
    Viewers.onEventThread(() -> panel.forwardButton.doClick());
    assertEquals("TimePeriod", panel.getCurrentPage().getTitle());
  }

  @Test
  void aChangedDateFormatRerendersTheOpenPage() throws Exception {
    LcyBalloonPanel panel = properties("Runway");
    // With dd/MM/yyyy in UTC, the start shown above as 2024-01-01 00:00 UTC becomes 01/01/2024,
    // and the open page must show this without being reopened.
    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    Viewers.onEventThread(() -> env.setDefaultDateTimeFormat(format));

    assertTrue(panel.fHtmlPane.getText().contains("valid from 01/01/2024"));
  }

  @Test
  void theEditViewSwapsInATextFieldAndBack() throws Exception {
    LcyBalloonPanel panel = properties("Runway");
    // The edit button lives inside the HTML pane; clicking it puts a Done button there, and Done's
    // parent holds exactly one text field.
    JButton edit = Viewers.find(panel.fHtmlPane, JButton.class, b -> "edit".equals(b.getText())).get(0);
    Viewers.onEventThread(edit::doClick);
    JButton done = Viewers.find(panel.fHtmlPane, JButton.class, b -> "Done".equals(b.getText())).get(0);
    assertEquals(1, Viewers.find(done.getParent(), JTextField.class, f -> true).size());

    Viewers.onEventThread(done::doClick);
    // After Done, the edit button is displayable again and Done's parent is detached, so the
    // editing panel has been removed.
    assertTrue(edit.isDisplayable() && done.getParent().getParent() == null);
  }

  @Test
  void aTemplateGetsTheDataTypeOfEachListItReadsAndMayLinkAnyObject() throws Exception {
    s runways = Viewers.layer(env, "Runway");
    // Uses the balloon-test templates with the macros in balloon/macros.vm; for a runway the
    // template prints the data type names RunwayType and RunwayTimeSliceType, and link0 leads to a
    // page titled 7.
    LcyBalloonPanel panel = (LcyBalloonPanel) new DataObjectBalloonContentProvider(env, "balloon/macros.vm", "balloon-test")
        .getContent(new E(runways.getModel().elements().nextElement(), runways.getModel(), runways));
    assertEquals("RunwayType RunwayTimeSliceType", panel.getCurrentPage().getHTMLContent().trim());
    assertEquals("7", panel.getCurrentPage().getLinkedPage("link0").getTitle());
  }

  @Test
  void anObjectWithoutTemplateSaysSo() throws Exception {
    s runways = Viewers.layer(env, "Runway");
    Object runway = runways.getModel().elements().nextElement();

    LcyBalloonPanel noTemplate = (LcyBalloonPanel) new DataObjectBalloonContentProvider(env, "balloon/macros.vm", "no/templates")
        .getContent(new E(runway, runways.getModel(), runways));
    // No template in no/templates matches the runway, so the page holds this message instead of an
    // exception.
    assertTrue(noTemplate.getCurrentPage().getHTMLContent().startsWith("Could not find template for object: "));
  }
}
