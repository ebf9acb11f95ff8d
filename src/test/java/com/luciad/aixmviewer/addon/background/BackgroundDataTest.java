/*
 * Tests the background data the viewer shows at start. The Background group must hold four layers
 * in a fixed order. Each layer is checked for its data: raster sizes, painter and styler colours,
 * label texts in model order and SLD symbolizers. The context menu of the group must offer Remove
 * layer disabled. Opening a Bing Maps layer must leave only the satellite layer of the group
 * visible. A tile repository that names a missing tile must leave the map with the Grid layer
 * alone and log the missing file.
 */
package com.luciad.aixmviewer.addon.background;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.luciad.aixmviewer.LogCapture;
import com.luciad.aixmviewer.Viewers;
import com.luciad.format.raster.TiledRaster;
import com.luciad.internal.ogc.sld.lightspeed.SLDTextSymbolizer;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.ogc.sld.b.ay;
import com.luciad.view.lightspeed.g.c.b.l;
import com.luciad.view.lightspeed.k.H;
import com.luciad.view.lightspeed.k.c.C;
import com.luciad.view.lightspeed.k.c.x;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.T;
import com.luciad.view.s;
import com.luciad.view.t;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BackgroundDataTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  /**
   * Maps each child bs(i), for i from 0 below ji(), to a value, in index order.
   */
  private static List<Object> each(t aGroup, Function<s, Object> aValue) {
    List<Object> values = new ArrayList<>();
    for (int i = 0; i < aGroup.ji(); i++) {
      values.add(aValue.apply(aGroup.bs(i)));
    }
    return values;
  }

  /**
   * The label texts that a label styler gives the elements of a layer's model.
   */
  private static List<String> labels(x aStyler, s aLayer) {
    // Asks the l-style of the styler for the text of each model element, in the model's element
    // order.
    List<String> texts = new ArrayList<>();
    for (Object element : Collections.list(aLayer.getModel().elements())) {
      texts.add(aStyler.getStyle(l.class).getText(element));
    }
    return texts;
  }

  @Test
  void atStartTheMapHasTheBackgroundGroupWithItsStyledLayersAndItCannotBeRemoved() throws Exception {
    d env = Viewers.start();
    P group = (P) Viewers.layer(env, "Background");

    // Later checks reach the layers by position through bs(0) to bs(3), so this order must hold.
    assertEquals(List.of("Satellite", "Countries", "US States", "Cities"), each(group, s::getLabel));
    // The satellite model's first element is the tiled raster.
    TiledRaster satellite = (TiledRaster) group.bs(0).getModel().elements().nextElement();
    assertEquals(360, satellite.getBounds().getWidth());
    assertEquals(256, satellite.getTile(0, 0, 0).getWidth());

    A countries = (A) group.bs(1);
    C body = (C) ((com.luciad.view.lightspeed.g.e.a) countries.getPainter(R.TkG)).getStyler(T.TkS);
    // The body styler's style 0 is compared as an H and style 1 as a U, each colour including its
    // alpha value.
    assertEquals(new Color(237, 255, 175, 128), ((H) body.getStyles().get(0)).getColor());
    assertEquals(new Color(0, 0, 0, 200), ((com.luciad.view.lightspeed.k.U) body.getStyles().get(1)).getColor());
    // Country labels exist but are hidden at start, unlike the city labels checked below.
    assertFalse(countries.isVisible(R.TkH));
    x countryLabels = (x) ((com.luciad.view.lightspeed.g.c.c) countries.getPainter(R.TkH)).getStyler(T.TkS);
    assertEquals(List.of("Belgium", "Netherlands", "France", "Spain", "United States of America"), labels(countryLabels, countries));

    A states = (A) group.bs(2);
    assertEquals(List.of("Colorado", "Wyoming", "Utah", "New Mexico", "Kansas"), labels((x) states.getStyler(S.TkP), states));

    A cities = (A) group.bs(3);
    com.luciad.ogc.sld.b.U style = ((com.luciad.ogc.sld.view.a.a) cities.getStyler(S.TkM)).eXf();
    // The element at AL(0).LU(0) must use the circle mark, and the one at AL(0).LU(1) must be an
    // SLDTextSymbolizer labelling with the NAME property.
    assertEquals("circle", ((ay) style.AL(0).LU(0)).eUW().LN(0).getWellKnownName());
    assertEquals("NAME", ((SLDTextSymbolizer) style.AL(0).LU(1)).getLabelPropertyName());
    assertTrue(cities.isVisible(R.TkH));
    // The element list's text is searched, so the name only has to appear somewhere in it, with
    // its ü read as written.
    assertTrue(Collections.list(cities.getModel().elements()).toString().contains("München"));

    JTree tree = Viewers.layerTree(env);
    // Starts true, so the test also fails when no popup with the item shows up.
    AtomicBoolean removeEnabled = new AtomicBoolean(true);
    Viewers.onEventThread(() -> {
      // The group is selected first, so the menu opens for it.
      TreePath path = new TreePath(new Object[]{Viewers.view(env).cpH(), group});
      tree.setSelectionPath(path);
      Rectangle row = tree.getPathBounds(path);
      // A right-button press flagged as a popup trigger, at a point inside the group's row, is
      // handed straight to each mouse listener instead of being queued, so any popup is showing
      // before the search below.
      MouseEvent trigger = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.META_DOWN_MASK, row.x + 5, row.y + 5, 1, true, MouseEvent.BUTTON3);
      for (java.awt.event.MouseListener listener : tree.getMouseListeners()) {
        listener.mousePressed(trigger);
      }
      for (Window window : Window.getWindows()) {
        for (JPopupMenu popup : Viewers.find(window, JPopupMenu.class, JPopupMenu::isVisible)) {
          // get(0) throws when the visible popup has no Remove layer item.
          removeEnabled.set(Viewers.find(popup, JMenuItem.class, i -> "Remove layer".equals(i.getText())).get(0).isEnabled());
          // The popup is hidden so it does not stay open for later tests.
          popup.setVisible(false);
        }
      }
    });
    // The Background group must not be removable.
    assertFalse(removeEnabled.get());
  }

  @Test
  void openingABingMapsLayerHidesTheVectorBackgroundLayers() {
    d env = Viewers.start("bingmaps:aerial");

    assertInstanceOf(com.luciad.format.bingmaps.g.class, Viewers.layer(env, "Bing Maps Aerial").getModel().getModelDescriptor());
    // Only Satellite, at index 0, stays visible; Countries, US States and Cities are hidden.
    assertEquals(List.of(true, false, false, false), each((P) Viewers.layer(env, "Background"), s::isVisible));
  }

  @Test
  void aMissingBackgroundFileLeavesTheMapWithoutTheGroup() throws Exception {
    // A tile repository in the working directory comes before the shipped one; this one names a
    // tile that does not exist.
    Path data = Path.of("Data");
    // The test is skipped, not failed, when a Data folder already exists, so existing files are
    // neither overwritten nor deleted below.
    assumeFalse(Files.exists(data));
    Path repository = data.resolve("Earth/World/tilerepository.cfg");
    Files.createDirectories(repository.getParent());
    // A repository of one level with one row and one column, whose tile image file does not exist.
    Files.writeString(repository, "tileRepository.bounds=-180,-90,360,180\ntileRepository.levels=1\n"
                                  + "tileRepository.level.0.rows=1\ntileRepository.level.0.columns=1\n"
                                  + "tileRepository.tileImage=missing.png\n");
    // Records what the M logger reports while the viewer starts.
    try (LogCapture log = new LogCapture(M.class)) {
      d env = Viewers.start();

      // Only Grid is left: the whole Background group is missing, not only the satellite layer.
      assertEquals(List.of("Grid"), each(Viewers.view(env).cpH(), s::getLabel));
      // The captured messages serve as the failure text, so a failing run shows what was logged.
      assertTrue(log.messages.get(0).contains("Could not find Data/Earth/World/missing.png"), log.messages.toString());
    } finally {
      // Deletes the created Data tree even when an assertion fails. Reverse order removes files
      // before their folders, since File.delete cannot remove a directory that is not empty.
      try (var paths = Files.walk(data)) {
        paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
      }
    }
  }
}
