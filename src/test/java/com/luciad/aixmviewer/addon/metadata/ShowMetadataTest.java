/*
 * Checks the metadata button on a dataset's row in the layer tree. The renderer for the AIXM
 * sample's group row holds exactly one button with an action, and the Grid row holds none. A press
 * near the group row's right edge opens a non-modal Metadata dialog whose HTML mentions
 * MD_Metadata. The action is fetched separately to check that its data object has type
 * MD_MetadataType.
 */
package com.luciad.aixmviewer.addon.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.lucy.d;
import com.luciad.view.s;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShowMetadataTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void theDatasetRowsButtonOpensTheMetadataDialog() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    JTree tree = Viewers.layerTree(env);
    s group = Viewers.layer(env, "aixm51-sample.xml");
    TreePath path = new TreePath(new Object[]{Viewers.view(env).cpH(), group});
    MetadataAction action = (MetadataAction) env.R(MetadataAction.class);

    Rectangle row = tree.getPathBounds(path);
    Viewers.onEventThread(() -> {
      // Renders the group row unselected, expanded, at row 1, so the rendered component can be
      // searched for buttons that carry an action.
      Component rendered = tree.getCellRenderer().getTreeCellRendererComponent(tree, group, false, true, false, 1, false);
      assertEquals(1, Viewers.find((java.awt.Container) rendered, AbstractButton.class, b -> b.getAction() != null).size());
      assertEquals("MD_MetadataType", ((ILcdDataObject) action.getDataObject()).getDataType().getName());
      Component grid = tree.getCellRenderer().getTreeCellRendererComponent(tree, Viewers.layer(env, "Grid"), false, false, true, 0, false);
      assertTrue(Viewers.find((java.awt.Container) grid, AbstractButton.class, b -> b.getAction() != null).isEmpty());
    });

    // A left press 4 pixels inside the row's right edge, at half the row's height, where the
    // button is expected.
    MouseEvent click = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, row.x + row.width - 4, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1);
    Viewers.onEventThread(() -> tree.dispatchEvent(click));

    // Keeps the last visible JDialog titled Metadata; if none shows, dialog stays null and the
    // isModal call fails the test.
    JDialog dialog = null;
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isVisible() && "Metadata".equals(((JDialog) window).getTitle())) {
        dialog = (JDialog) window;
      }
    }
    assertFalse(dialog.isModal());
    String html = Viewers.find(dialog.getContentPane(), JEditorPane.class, p -> true).get(0).getText();
    assertTrue(html.contains("MD_Metadata"), html);
  }
}
