/*
 * Drives the map view with synthetic mouse events over the loaded AIXM sample and checks two
 * things: the selection-candidates submenu in the right-click popup, and the Select dialog that
 * opens from an Alt-click or from the submenu's More item. Each test starts a fresh viewer in
 * setUp and fits the view to a small lon/lat window, so that sample features lie under fixed
 * coordinates; tearDown disposes every viewer. The helpers share env, the view and the Airspace
 * layer. The menu and dialog lookups depend on mouse having pushed its events through the event
 * thread first.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.config.display.ReadableNames;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.s;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectionCandidatesTest {

  private d env;
  private LspView view;
  private s airspaces;

  @BeforeEach
  void setUp() throws Exception {
    env = Viewers.start(Viewers.AIXM_SAMPLE);
    view = Viewers.view(env);
    airspaces = Viewers.layer(env, "Airspace");
    // The probe coordinates used by the tests are chosen for this fit; changing it moves features
    // out from under them.
    Viewers.onEventThread(() -> view.fit(4.40, 50.86, 0.16, 0.08));
  }

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  private void mouse(int aId, int aButton, int aModifiers, double aLon, double aLat) throws Exception {
    Point2D point = view.toViewPoint(aLon, aLat);
    // Coordinates are truncated to int pixels, and the popup-trigger flag is true only for a
    // right-button press, which is the case candidatesMenuAfterRightClick relies on.
    MouseEvent event = new MouseEvent(view.fpi(), aId, System.currentTimeMillis(), aModifiers, (int) point.getX(), (int) point.getY(), 1,
                                      aButton == MouseEvent.BUTTON3 && aId == MouseEvent.MOUSE_PRESSED, aButton);
    Viewers.onEventThread(() -> view.fpi().dispatchEvent(event));
    // The empty second run follows the dispatch through the event queue, so work the dispatch
    // queued is ordered before the checks that follow.
    Viewers.onEventThread(() -> { });
  }

  private JMenu candidatesMenuAfterRightClick(double aLon, double aLat) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, aLon, aLat);
    // The cast fails if the map's popup menu component is not a JPopupMenu.
    JPopupMenu popup = (JPopupMenu) ((M) env.R(M.class)).cGY().getPopupMenu().getComponent();
    assertTrue(popup.isVisible());
    // get(0) throws if no menu has exactly this text, so a renamed submenu fails here rather than
    // at an assertion.
    return Viewers.find(popup, JMenu.class, m -> "Selection candidates".equals(m.getText())).get(0);
  }

  private Object feature(String aName) {
    // The loop has no upper bound, so aName must exactly match the readable name of a child of the
    // Airspace node in the layer tree.
    for (int i = 0; ; i++) {
      Object feature = Viewers.layerTree(env).getModel().getChild(airspaces, i);
      if (ReadableNames.getReadableNameFromAIXM5Feature((ILcdDataObject) feature).equals(aName)) {
        return feature;
      }
    }
  }

  private static JDialog selectDialog() {
    for (Window window : Window.getWindows()) {
      // Only a visible JDialog titled exactly Select counts, so a closed dialog still listed by
      // Window.getWindows is skipped.
      if (window instanceof JDialog && "Select".equals(((JDialog) window).getTitle()) && window.isVisible()) {
        return (JDialog) window;
      }
    }
    throw new AssertionError("No Select dialog");
  }

  @Test
  void theSubmenuListsTheFeaturesUnderTheMouseAndSelectsTheChosenOne() throws Exception {
    // ATZ is selected first so that clicking the CTR item can be seen to replace the selection,
    // not add to it.
    airspaces.selectObject(feature("ZZEX ATZ"), true, 0);
    JMenu menu = candidatesMenuAfterRightClick(4.48, 50.90);
    assertTrue(menu.isEnabled());

    Viewers.onEventThread(() -> menu.getPopupMenu().setVisible(true));
    List<Component> items = List.of(menu.getMenuComponents());
    // Three HeaderSeparator components group the items; only their count is checked, not their
    // positions.
    assertEquals(3, items.stream().filter(c -> c instanceof HeaderSeparator).count());
    Set<String> names = items.stream().filter(c -> c instanceof JMenuItem).map(c -> ((JMenuItem) c).getText()).collect(Collectors.toSet());
    // The texts are collected as a set, so neither item order nor duplicates are checked.
    assertEquals(Set.of("ZZEX", "RS1_TS1", "ZZEX ATZ", "ZZEX CTR", "More ..."), names);

    JMenuItem ctr = (JMenuItem) items.stream().filter(c -> c instanceof JMenuItem && "ZZEX CTR".equals(((JMenuItem) c).getText())).findFirst().get();
    Viewers.onEventThread(ctr::doClick);
    assertFalse(airspaces.isSelected(feature("ZZEX ATZ")));
    assertTrue(airspaces.isSelected(feature("ZZEX CTR")));

    // The last component is taken to be the More item.
    JMenuItem more = (JMenuItem) items.get(items.size() - 1);
    Viewers.onEventThread(more::doClick);
    // One check box per candidate named in the submenu: the four names other than More.
    assertEquals(4, Viewers.find(selectDialog().getContentPane(), JCheckBox.class, b -> true).size());
  }

  @Test
  void whereNothingLiesTheSubmenuStaysDisabled() throws Exception {
    // No sample feature lies under this point, so the submenu is present but disabled.
    assertFalse(candidatesMenuAfterRightClick(4.30, 50.75).isEnabled());
  }

  @Test
  void anAltClickOpensTheSelectDialogWhoseCheckBoxesSelectAndDeselect() throws Exception {
    // A full press, release and click sequence with Alt held; as the check below shows, only the
    // two airspaces lie under this point.
    mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.ALT_DOWN_MASK, 4.42, 50.93);
    mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, InputEvent.ALT_DOWN_MASK, 4.42, 50.93);
    mouse(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, InputEvent.ALT_DOWN_MASK, 4.42, 50.93);

    JDialog dialog = selectDialog();
    List<JCheckBox> boxes = Viewers.find(dialog.getContentPane(), JCheckBox.class, b -> true);
    assertEquals(List.of("ZZEX ATZ", "ZZEX CTR"), boxes.stream().map(JCheckBox::getText).sorted().toList());
    JCheckBox atz = boxes.stream().filter(b -> b.getText().equals("ZZEX ATZ")).findFirst().get();
    // Each click toggles the box and, with it, the feature's selection in the Airspace layer.
    Viewers.onEventThread(atz::doClick);
    assertTrue(airspaces.isSelected(feature("ZZEX ATZ")));
    Viewers.onEventThread(atz::doClick);
    assertFalse(airspaces.isSelected(feature("ZZEX ATZ")));

    JButton close = Viewers.find(dialog.getContentPane(), JButton.class, b -> "Close".equals(b.getText())).get(0);
    Viewers.onEventThread(close::doClick);
    // isDisplayable turns false only once the dialog is disposed, not when it is merely hidden.
    assertFalse(dialog.isDisplayable());
  }
}
