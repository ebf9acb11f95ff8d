/*
 * Tests Data > Clear Workspace on a viewer started with the AIXM sample, plus one extra non-AIXM
 * layer labelled Other. clearAnswering clicks the item, waits for the confirmation dialog, checks
 * its message, presses the requested answer and returns the labels then present under cpH().
 * Answering No must keep every layer. Answering Yes must remove the AIXM layers and their
 * selection while the other layers stay.
 */
package com.luciad.aixmviewer.addon.clearworkspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.selection.SelectionHandler;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.s;

import java.awt.Window;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClearWorkspaceTest {

  private d env;
  private JMenuItem clear;

  @BeforeEach
  void setUp() {
    env = Viewers.start(Viewers.AIXM_SAMPLE);
    // A layer on a plain vector model that is not AIXM data; clearing must keep it.
    Viewers.view(env).d(new A(new VectorModel(new ModelDescriptor(null, "Other", "Other"), null), "Other", null));
    JMenuBar mapMenuBar = (JMenuBar) ((M) env.R(M.class)).cGY().cwJ().getComponent();
    clear = Viewers.menuItem(mapMenuBar, "Data", "Clear Workspace");
  }

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  /**
   * Chooses the Data > Clear Workspace item and gives the answer in the confirmation dialog.
   */
  private List<String> clearAnswering(String aAnswer) throws Exception {
    // invokeLater lets this thread go on to look for the dialog while the click runs on the event
    // thread.
    SwingUtilities.invokeLater(clear::doClick);
    JButton button = null;
    // Polls every 50 ms, at most 100 times, about five seconds. Without a dialog, button stays
    // null and the click below throws.
    for (int i = 0; i < 100 && button == null; i++) {
      Thread.sleep(50);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isVisible() && "Question".equals(((JDialog) window).getTitle())) {
          JOptionPane pane = Viewers.find(((JDialog) window).getContentPane(), JOptionPane.class, p -> true).get(0);
          // The message must match exactly, newline included.
          assertEquals("Are you sure you want to clear the workspace?\nThis will remove all AIXM data.", pane.getMessage());
          button = Viewers.find(pane, JButton.class, b -> aAnswer.equals(b.getText())).get(0);
        }
      }
    }
    Viewers.onEventThread(button::doClick);
    // The empty task returns only after the events queued before it, those caused by the answer
    // included, have run, so the layers are read after the clear has finished.
    Viewers.onEventThread(() -> { });
    return Collections.list(Viewers.view(env).cpH().layers()).stream().map(l -> ((s) l).getLabel()).toList();
  }

  @Test
  void noRemovesNothing() throws Exception {
    // containsAll, so layers beyond these four may be present as well.
    assertTrue(clearAnswering("No").containsAll(List.of("aixm51-sample.xml", "Runway", "Grid", "Other")));
  }

  @Test
  void yesRemovesTheAixmLayersAndTheirSelectionAndKeepsTheOthers() throws Exception {
    SelectionHandler handler = (SelectionHandler) env.R(SelectionHandler.class);
    for (String label : List.of("AirportHeliport", "Runway")) {
      s layer = Viewers.layer(env, label);
      // One object of each of the two layers is selected, which makes the handler hold 2.
      Viewers.onEventThread(() -> layer.selectObject(layer.getModel().elements().nextElement(), true, 0));
    }
    assertEquals(2, handler.getSelected().size());

    List<String> layers = clearAnswering("Yes");
    assertTrue(layers.containsAll(List.of("Grid", "Background", "Countries", "Other")));
    // Neither the sample's group nor one of its layers may remain.
    assertFalse(layers.contains("aixm51-sample.xml") || layers.contains("Runway"));
    // The selection of removed layers must be emptied as well.
    assertTrue(handler.getSelected().isEmpty());
  }
}
