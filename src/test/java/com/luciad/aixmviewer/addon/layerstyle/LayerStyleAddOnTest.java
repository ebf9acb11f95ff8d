/*
 * Drives the layer style add-on through its Swing dialogs. Each test starts the viewer with AIXM
 * data and opens a layer's Properties dialog through a simulated right-click popup in the layer
 * tree. It then clicks buttons in the style tabs and checks both the style set on the layer and
 * the files written under STYLES. Buttons that open modal dialogs (Edit, colour chooser,
 * confirmation) are pressed with clickLater and the dialog is found by polling with showing, since
 * a modal dialog's setVisible does not return until the dialog closes. setUp empties STYLES so
 * every test starts without saved styles, and tearDown disposes all viewers.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.datatype.DataTypeUtil;
import com.luciad.aixmviewer.symbolizer.SymbolizerWriter;
import com.luciad.lucy.d;
import com.luciad.lucy.map.C;
import com.luciad.lucy.util.a.b;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.am;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.s;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The style tabs of an AIXM layer's properties; the tests' settings keep the style folders in
 * {@link #STYLES}.
 */
class LayerStyleAddOnTest {

  /**
   * A relative path, so it resolves against the working directory; the tests read written style
   * files back from its areastyles subfolder.
   */
  static final File STYLES = new File("target/layerstyle-test");

  @BeforeEach
  void setUp() {
    // Empties the style folder so that style lists and file names such as "1_..." never depend on
    // an earlier test.
    delete(STYLES);
  }

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  /**
   * Deletes depth first, because File.delete fails on a non-empty directory; listFiles returns
   * null for a plain file or a missing path, which ends the recursion, and a failed delete is
   * ignored.
   */
  static void delete(File aFile) {
    File[] children = aFile.listFiles();
    for (File child : children == null ? new File[0] : children) {
      delete(child);
    }
    aFile.delete();
  }

  /**
   * Starts the viewer and waits until the add-on has read the styles and registered its panels.
   */
  private static d start(String... aArgs) throws Exception {
    d env = Viewers.start(aArgs);
    // The context pairs the Airspace layer with the view; the add-on counts as ready once the
    // customizer factory accepts this context.
    b context = new b(Viewers.layer(env, "Airspace"), Viewers.view(env));
    boolean[] ready = new boolean[1];
    // Polls up to 200 times at 20 ms intervals, about 4 seconds in all, querying on the event
    // thread each time; the one-element array lets the lambda pass its answer out.
    for (int i = 0; i < 200 && !ready[0]; i++) {
      Thread.sleep(20);
      Viewers.onEventThread(() -> ready[0] = env.cvt().eKz().canCreateCustomizerPanel(context));
    }
    assertTrue(ready[0], "the style panels are set up");
    return env;
  }

  /**
   * The "Properties" item of the layer's popup in the layer tree.
   */
  private static JMenuItem propertiesItem(d aEnv, s aLayer) throws Exception {
    JTree tree = Viewers.layerTree(aEnv);
    JMenuItem[] item = new JMenuItem[1];
    Viewers.onEventThread(() -> {
      // The path runs from the root node through the layer's parent to the layer; expanding the
      // parent makes the row visible, so getPathBounds does not return null.
      TreePath path = new TreePath(new Object[]{Viewers.view(aEnv).cpH(), ((BaseLayer) aLayer).getParent(), aLayer});
      tree.expandPath(path.getParentPath());
      tree.setSelectionPath(path);
      Rectangle row = tree.getPathBounds(path);
      // A right-button press with the popup-trigger flag set, 5 pixels inside the row; it is
      // handed straight to each mouse listener so that the tree's popup handler sees it.
      MouseEvent trigger = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.META_DOWN_MASK, row.x + 5, row.y + 5, 1, true, MouseEvent.BUTTON3);
      for (MouseListener listener : tree.getMouseListeners()) {
        listener.mousePressed(trigger);
      }
      // Takes the first visible popup under the frame's root pane, keeps its Properties item, and
      // hides the popup; the item can still be clicked afterwards.
      JPopupMenu popup = Viewers.find(Viewers.mainFrame(aEnv).getRootPane(), JPopupMenu.class, JPopupMenu::isVisible).get(0);
      item[0] = Viewers.find(popup, JMenuItem.class, i -> "Properties".equals(i.getText())).get(0);
      popup.setVisible(false);
    });
    return item[0];
  }

  /**
   * Opens the layer's properties from its popup in the layer tree; returns the dialog.
   */
  static JDialog openProperties(d aEnv, s aLayer) throws Exception {
    JMenuItem item = propertiesItem(aEnv, aLayer);
    Viewers.onEventThread(item::doClick);
    // The dialog is recognised by its title, which is the layer label followed by " - Properties".
    return showing(d -> d.getTitle().equals(aLayer.getLabel() + " - Properties"));
  }

  /**
   * Returns only the first customizer panel; tests on dialogs with several tabs call Viewers.find
   * directly to get all panels.
   */
  static AbstractAIXMLayerCustomizerPanel panelOf(JDialog aDialog) {
    return Viewers.find(aDialog.getContentPane(), AbstractAIXMLayerCustomizerPanel.class, p -> true).get(0);
  }

  /**
   * Fails the test with IndexOutOfBoundsException when nothing matches.
   */
  static <T extends Component> T component(Container aRoot, Class<T> aClass, Predicate<T> aCondition) {
    return Viewers.find(aRoot, aClass, aCondition).get(0);
  }

  static AbstractButton button(Container aRoot, String aText) {
    return component(aRoot, AbstractButton.class, button -> aText.equals(button.getText()));
  }

  /**
   * Clicks the button later on the event thread, for buttons that open a modal dialog.
   */
  static void clickLater(AbstractButton aButton) {
    SwingUtilities.invokeLater(aButton::doClick);
  }

  /**
   * Waits for a showing dialog that meets the condition.
   */
  static JDialog showing(Predicate<JDialog> aCondition) throws Exception {
    JDialog[] found = new JDialog[1];
    // Scans all windows on the event thread up to 200 times, sleeping 20 ms after each miss; when
    // several dialogs match in one pass, the last one in Window.getWindows order wins.
    for (int i = 0; i < 200 && found[0] == null; i++) {
      Viewers.onEventThread(() -> {
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog dialog && dialog.isShowing() && aCondition.test(dialog)) {
            found[0] = dialog;
          }
        }
      });
      Thread.sleep(found[0] == null ? 20 : 0);
    }
    assertTrue(found[0] != null, "a dialog shows");
    return found[0];
  }

  /**
   * Opens the Edit dialog of the panel's selected style.
   */
  static JDialog edit(AbstractAIXMLayerCustomizerPanel aPanel) throws Exception {
    clickLater(button(aPanel, "Edit..."));
    return showing(d -> d.getTitle().equals("Edit " + aPanel.getTitle()));
  }

  static JTextField nameField(JDialog aEdit) {
    return component(aEdit.getContentPane(), JTextField.class, f -> true);
  }

  /**
   * Looks up the style stored for the layer under the name of its model's first data type; the
   * tests expect null here after ICAO has been applied.
   */
  static U layerStyle(d aEnv, s aLayer) {
    return ((com.luciad.lucy.map.e.a) new C(aEnv).n(aLayer)).FH(DataTypeUtil.firstDataType(aLayer.getModel()).getName());
  }

  /**
   * Collects every view layer whose label matches exactly, in enumeration order, so that opening
   * the same file twice yields both copies.
   */
  static List<s> layers(d aEnv, String aLabel) {
    List<s> layers = new ArrayList<>();
    for (Object layer : Collections.list(Viewers.view(aEnv).layers())) {
      if (aLabel.equals(((s) layer).getLabel())) {
        layers.add((s) layer);
      }
    }
    return layers;
  }

  @Test
  void aLayerShowsTheStyleTabOfItsGeometryWithTheIcaoOrCustomChoice() throws Exception {
    d env = start(Viewers.AIXM_SAMPLE);

    // Each pair is a layer label and the title of the tab its geometry gets: areas, lines and
    // points.
    String[][] tabs = {{"Airspace", "Area Style"}, {"RouteSegment", "Line Style"}, {"AirportHeliport", "Point Style"}};
    for (String[] tab : tabs) {
      JDialog dialog = openProperties(env, Viewers.layer(env, tab[0]));
      Viewers.onEventThread(() -> {
        AbstractAIXMLayerCustomizerPanel panel = component(dialog.getContentPane(), AbstractAIXMLayerCustomizerPanel.class, p -> tab[1].equals(p.getTitle()));
        assertTrue(button(panel, "ICAO").isSelected());
        assertFalse(button(panel, "Custom:").isEnabled());
        // A fresh viewer has no custom styles, so the list is empty and Custom: stays disabled.
        assertEquals(0, panel.styleList.getElementCount());
        dialog.dispose();
      });
    }
    // Runway gets no style tab, and its Properties item is disabled.
    assertFalse(propertiesItem(env, Viewers.layer(env, "Runway")).isEnabled());
  }

  @Test
  void newEditDeleteAndApplySaveTheStylesWhichARestartReadsBack() throws Exception {
    d env = start(Viewers.AIXM_SAMPLE);
    s airspace = Viewers.layer(env, "Airspace");
    JDialog dialog = openProperties(env, airspace);
    AbstractAIXMLayerCustomizerPanel panel = panelOf(dialog);
    Viewers.onEventThread(() -> {
      // The second New... gets a " (1)" suffix to keep names unique; Delete then removes it,
      // leaving only the first.
      button(panel, "New...").doClick();
      button(panel, "New...").doClick();
      assertEquals(List.of("AreaLayerStyle", "AreaLayerStyle (1)"), names(panel));
      button(panel, "Delete").doClick();
      assertEquals(List.of("AreaLayerStyle"), names(panel));
      panel.styleList.setSelectedIndex(0);
    });

    clickLater((AbstractButton) button(panel, "Edit..."));
    JDialog edit = showing(d -> d.getTitle().equals("Edit Area Style"));
    Viewers.onEventThread(() -> {
      JTextField name = component(edit.getContentPane(), JTextField.class, f -> true);
      AbstractButton ok = button(edit.getContentPane(), "OK");
      // An empty name and a name containing a slash disable OK, while the accepted name shows that
      // spaces, parentheses, digits, hyphens and underscores are allowed.
      for (String invalid : new String[]{"", "Red/Area"}) {
        name.setText(invalid);
        assertFalse(ok.isEnabled(), invalid);
      }
      name.setText("Red Area (2)-x_y");
      assertTrue(ok.isEnabled());
      // Sets width 4 and No fill; the stroke colour comes from the colour chooser opened next.
      component(edit.getContentPane(), JComboBox.class, c -> true).setSelectedItem(4f);
      button(edit.getContentPane(), "No fill").doClick();
    });
    // The colour button opens a modal chooser, so it is clicked later and its dialog is recognised
    // by the JColorChooser it contains.
    clickLater(component(edit.getContentPane(), ColorChooserButton.class, c -> true));
    JDialog chooser = showing(d -> !Viewers.find(d.getContentPane(), JColorChooser.class, c -> true).isEmpty());
    Viewers.onEventThread(() -> {
      component(chooser.getContentPane(), JColorChooser.class, c -> true).setColor(Color.RED);
      button(chooser.getContentPane(), "OK").doClick();
    });
    Viewers.onEventThread(() -> {
      // OK in Edit and then OK in Properties apply the style and save it; the checks below look at
      // the layer's style and at the disk.
      button(edit.getContentPane(), "OK").doClick();
      button(dialog.getContentPane(), "OK").doClick();
    });

    U style = layerStyle(env, airspace);
    assertEquals(Color.RED, SLDStyleUtil.getStroke(style, aC.class));
    assertEquals(4f, SLDStyleUtil.getStrokeWidth(style, aC.class));
    assertNull(SLDStyleUtil.getFill(style, aC.class));
    // The saved file name is the index prefix, an underscore, the style name and ".xml": "1_Red
    // Area (2)-x_y.xml".
    assertEquals(List.of("1_Red Area (2)-x_y.xml"), Arrays.asList(new File(STYLES, "areastyles").list()));

    // After a restart the style is read back, but ICAO stays selected until Custom: is chosen and
    // confirmed with OK.
    Viewers.disposeAll();
    env = start(Viewers.AIXM_SAMPLE);
    airspace = Viewers.layer(env, "Airspace");
    JDialog restarted = openProperties(env, airspace);
    Viewers.onEventThread(() -> {
      AbstractAIXMLayerCustomizerPanel again = panelOf(restarted);
      assertEquals(List.of("Red Area (2)-x_y"), names(again));
      assertTrue(button(again, "ICAO").isSelected());
      button(again, "Custom:").doClick();
      button(restarted.getContentPane(), "OK").doClick();
    });
    JDialog reopened = openProperties(env, airspace);
    Viewers.onEventThread(() -> {
      assertTrue(button(panelOf(reopened), "Custom:").isSelected());
      assertEquals("Red Area (2)-x_y", ((IGeometryLayerStyle) panelOf(reopened).styleList.getSelectedValue()).getName());
    });
  }

  @Test
  void aStyleFileWithoutExtensionLoadsAndOneOfAnotherKindIsSkipped() throws Exception {
    // One file without an extension and one holding a symbolizer of another kind; only "Plain" is
    // listed, so the name is the file name without its "1_" prefix.
    File areas = new File(STYLES, "areastyles");
    areas.mkdirs();
    new SymbolizerWriter().writeSymbolizer(new aC(new aT(), null), areas + "/1_Plain");
    new SymbolizerWriter().writeSymbolizer(new am(new aT()), areas + "/2_Line.xml");
    d env = start(Viewers.AIXM_SAMPLE);
    assertEquals(List.of("Plain"), names(panelOf(openProperties(env, Viewers.layer(env, "Airspace")))));
  }

  @Test
  void choosingIcaoRestoresTheDefaultStyleOfTheFeatureType() throws Exception {
    d env = start(Viewers.AIXM_SAMPLE);
    s airspace = Viewers.layer(env, "Airspace");
    JDialog dialog = openProperties(env, airspace);
    Viewers.onEventThread(() -> {
      button(panelOf(dialog), "New...").doClick();
      button(dialog.getContentPane(), "Apply").doClick();
      // The applied name holds one "AreaLayerStyle:AreaLayerStyle|" entry for the area style;
      // applying ICAO leaves the layer without any style.
      assertEquals("AreaLayerStyle:AreaLayerStyle|", layerStyle(env, airspace).getName());

      button(panelOf(dialog), "ICAO").doClick();
      button(dialog.getContentPane(), "Apply").doClick();
      assertNull(layerStyle(env, airspace));
    });
  }

  @Test
  void applyToAllStylesEveryLayerOfTheFeatureTypeAfterItsConfirmation() throws Exception {
    // The sample is opened twice, giving two Airspace layers, and the style is created on the
    // second of them.
    d env = start(Viewers.AIXM_SAMPLE, Viewers.AIXM_SAMPLE);
    List<s> airspaces = layers(env, "Airspace");
    JDialog dialog = openProperties(env, airspaces.get(1));
    Viewers.onEventThread(() -> button(panelOf(dialog), "New...").doClick());

    // The button label has a leading and a trailing space and names the feature type; it opens a
    // modal confirmation, which is found by the JOptionPane it contains.
    clickLater(button(panelOf(dialog), " Apply to all Airspace layers "));
    JDialog confirmation = showing(d -> !Viewers.find(d.getContentPane(), JOptionPane.class, p -> true).isEmpty());
    Viewers.onEventThread(() -> button(confirmation.getContentPane(), "OK").doClick());

    Viewers.onEventThread(() -> {
      for (s layer : airspaces) {
        assertEquals("AreaLayerStyle:AreaLayerStyle|", layerStyle(env, layer).getName());
      }
      // The RouteSegment layer, which is of another feature type, keeps an empty style list.
      assertTrue(((com.luciad.lucy.map.e.a) new C(env).n(Viewers.layer(env, "RouteSegment"))).dbe().isEmpty());
    });
  }

  @Test
  void anAirportLayerWithPointsAndAreasHasATabPerKindWhichApplyIcaoAndApplyToAllActOn(@TempDir Path aFolder) throws Exception {
    // Airport A1 has only a point (ARP) and A2 only a surface, so the layer built from this file
    // gets both an Area tab and a Point tab.
    Path file = Files.writeString(aFolder.resolve("airports.xml"), """
        <message:AIXMBasicMessage xmlns:message="http://www.aixm.aero/schema/5.1/message" xmlns:aixm="http://www.aixm.aero/schema/5.1"
            xmlns:gml="http://www.opengis.net/gml/3.2" gml:id="M">
          <message:hasMember><aixm:AirportHeliport gml:id="A1"><aixm:timeSlice><aixm:AirportHeliportTimeSlice gml:id="A1T">
            <aixm:ARP><aixm:ElevatedPoint gml:id="A1P"><gml:pos>50.9 4.48</gml:pos></aixm:ElevatedPoint></aixm:ARP>
          </aixm:AirportHeliportTimeSlice></aixm:timeSlice></aixm:AirportHeliport></message:hasMember>
          <message:hasMember><aixm:AirportHeliport gml:id="A2"><aixm:timeSlice><aixm:AirportHeliportTimeSlice gml:id="A2T">
            <aixm:aviationBoundary><aixm:ElevatedSurface gml:id="A2S"><gml:patches><gml:PolygonPatch><gml:exterior><gml:LinearRing>
              <gml:posList>51 4 51 4.1 50.9 4.1 51 4</gml:posList>
            </gml:LinearRing></gml:exterior></gml:PolygonPatch></gml:patches></aixm:ElevatedSurface></aixm:aviationBoundary>
          </aixm:AirportHeliportTimeSlice></aixm:timeSlice></aixm:AirportHeliport></message:hasMember>
        </message:AIXMBasicMessage>""");
    d env = start(file.toString(), Viewers.AIXM_SAMPLE);
    List<s> airports = layers(env, "AirportHeliport");
    JDialog dialog = openProperties(env, airports.get(0));
    JTabbedPane tabs = component(dialog.getContentPane(), JTabbedPane.class, t -> true);
    List<AbstractAIXMLayerCustomizerPanel> panels = Viewers.find(tabs, AbstractAIXMLayerCustomizerPanel.class, p -> true);
    Viewers.onEventThread(() -> {
      assertEquals(List.of("Area Style", "Point Style"), List.of(tabs.getTitleAt(0), tabs.getTitleAt(1)));
      for (AbstractAIXMLayerCustomizerPanel panel : panels) {
        assertTrue(button(panel, "ICAO").isSelected());
        button(panel, "New...").doClick();
      }
      button(dialog.getContentPane(), "Apply").doClick();
      // Both kinds appear in the name, area first; after ICAO is applied on the area tab, only the
      // point entry remains.
      assertEquals("AreaLayerStyle:AreaLayerStyle|PointLayerStyle:PointLayerStyle|", layerStyle(env, airports.get(0)).getName());
      button(panels.get(0), "ICAO").doClick();
      button(dialog.getContentPane(), "Apply").doClick();
      assertEquals("PointLayerStyle:PointLayerStyle|", layerStyle(env, airports.get(0)).getName());
    });

    // Apply to all from the point tab copies the point style to the AirportHeliport layer of the
    // sample file as well.
    clickLater(button(panels.get(1), " Apply to all AirportHeliport layers "));
    JDialog confirmation = showing(d -> !Viewers.find(d.getContentPane(), JOptionPane.class, p -> true).isEmpty());
    Viewers.onEventThread(() -> button(confirmation.getContentPane(), "OK").doClick());
    Viewers.onEventThread(() -> assertEquals("PointLayerStyle:PointLayerStyle|", layerStyle(env, airports.get(1)).getName()));
  }

  @Test
  void cancelInTheEditDialogDropsTheEditsFromTheNextEditAndItsOk() throws Exception {
    d env = start(Viewers.AIXM_SAMPLE);
    AbstractAIXMLayerCustomizerPanel panel = panelOf(openProperties(env, Viewers.layer(env, "Airspace")));
    Viewers.onEventThread(() -> button(panel, "New...").doClick());
    JDialog cancelled = edit(panel);
    // Holds the original width so the second Edit can be compared against it.
    Object[] width = new Object[1];
    Viewers.onEventThread(() -> {
      JComboBox<?> widths = component(cancelled.getContentPane(), JComboBox.class, c -> true);
      width[0] = widths.getSelectedItem();
      widths.setSelectedItem(8f);
      // The width change and the emptied name are both dropped by Cancel, so the next Edit shows
      // the original name and width.
      nameField(cancelled).setText("");
      button(cancelled.getContentPane(), "Cancel").doClick();
    });
    JDialog again = edit(panel);
    Viewers.onEventThread(() -> {
      assertEquals("AreaLayerStyle", nameField(again).getText());
      assertEquals(width[0], component(again.getContentPane(), JComboBox.class, c -> true).getSelectedItem());
      button(again.getContentPane(), "OK").doClick();
      assertEquals(List.of("AreaLayerStyle"), names(panel));
    });
  }

  @Test
  void okFollowsTheNameOfEachStyleThatIsEdited() throws Exception {
    d env = start(Viewers.AIXM_SAMPLE);
    JDialog dialog = openProperties(env, Viewers.layer(env, "Airspace"));
    Viewers.onEventThread(() -> {
      button(panelOf(dialog), "New...").doClick();
      button(dialog.getContentPane(), "OK").doClick();
    });
    File areas = new File(STYLES, "areastyles");
    // The copy is read as a second style that the loop expects at index 0, before the "1_" file;
    // its name "Bad,Name" leaves OK disabled, while the valid style at index 1 enables it.
    Files.copy(new File(areas, "1_AreaLayerStyle.xml").toPath(), new File(areas, "0_Bad,Name.xml").toPath());
    Viewers.disposeAll();
    env = start(Viewers.AIXM_SAMPLE);
    AbstractAIXMLayerCustomizerPanel panel = panelOf(openProperties(env, Viewers.layer(env, "Airspace")));
    Viewers.onEventThread(() -> button(panel, "Custom:").doClick());
    for (boolean valid : new boolean[]{false, true}) {
      Viewers.onEventThread(() -> panel.styleList.setSelectedIndex(valid ? 1 : 0));
      JDialog edit = edit(panel);
      Viewers.onEventThread(() -> {
        assertEquals(valid, button(edit.getContentPane(), "OK").isEnabled());
        button(edit.getContentPane(), "Cancel").doClick();
      });
    }
  }

  /**
   * Names of the custom styles held by the panel's presentation model, in list order.
   */
  static List<String> names(AbstractAIXMLayerCustomizerPanel aPanel) {
    return aPanel.presentationModel.getCustomStyleSelectionModel().getList().stream().map(style -> ((IGeometryLayerStyle) style).getName()).toList();
  }
}
