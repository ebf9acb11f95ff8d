/*
 * Exercises the layer tree of the map's layer control in a viewer started without data: which
 * layers it shows, its popup menus and their actions, double-click, how layers without geometry
 * are rendered and tooltipped, reordering by drag and by cut and paste, and the vertical toolbar.
 * setUp finds the tree in the main frame by its name constant. The helpers build point layers and
 * add them to the view, build tree paths one level below the root, and open the tree popup with a
 * synthetic right-button press. Layer-order assertions count on six layers that the viewer creates
 * before any added ones.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.lucy.map.lightspeed.c;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.s;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LayerControlTest {

  private d env;
  private JTree tree;
  private LspView view;

  @BeforeEach
  void setUp() {
    env = Viewers.start();
    view = (LspView) ((M) env.R(M.class)).cGY().cJa();
    JFrame frame = Viewers.mainFrame(env);
    // get(0) fails if no tree carries this name, so the name constant is what ties the tree to
    // these tests.
    tree = Viewers.find(frame.getContentPane(), JTree.class, t -> LspMapLayerControlFactory.TREE_NAME.equals(t.getName())).get(0);
  }

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  private A pointLayer(String aLabel, double... aLonLats) {
    // With a WGS84 reference, aLonLats holds lon/lat pairs; an odd count would read past the end
    // of the array.
    VectorModel model = new VectorModel(new ModelDescriptor(null, "Points", aLabel), com.luciad.reference.a.WGS84);
    for (int i = 0; i < aLonLats.length; i += 2) {
      // Values are taken two at a time: 10, 20, 12, 24 gives the points (10,20) and (12,24).
      model.addElement(new LonLatPoint(aLonLats[i], aLonLats[i + 1]), 0);
    }
    A layer = new A(model, aLabel, null);
    // The tests then expect the new layer as a child of the tree root.
    view.d(layer);
    return layer;
  }

  private TreePath pathOf(s aLayer) {
    // A two-element path (root, then layer), so it only fits layers placed directly under the
    // root, not layers inside a group.
    return new TreePath(new Object[]{view.cpH(), aLayer});
  }

  private List<JMenuItem> popupAt(TreePath aPath) throws Exception {
    // With no path, the press lands at x 10 on the tree's bottom edge, below every row.
    Rectangle row = aPath == null ? new Rectangle(5, tree.getHeight() - 5, 0, 0) : tree.getPathBounds(aPath);
    // Selecting first makes the popup act on that layer; a null path clears the selection.
    tree.setSelectionPath(aPath);
    JPopupMenu popup = showPopup(row.x + 5, row.y + 5);
    List<JMenuItem> items = new ArrayList<>();
    for (Component item : popup.getComponents()) {
      if (item instanceof JMenuItem) {
        items.add((JMenuItem) item);
      }
    }
    // The popup is hidden again so that the next popupAt does not find this one still visible.
    Viewers.onEventThread(() -> popup.setVisible(false));
    return items;
  }

  private JPopupMenu showPopup(int aX, int aY) throws Exception {
    // META_DOWN_MASK together with the popup-trigger flag is how AWT marks a right-button press.
    MouseEvent trigger = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.META_DOWN_MASK, aX, aY, 1, true, MouseEvent.BUTTON3);
    Viewers.onEventThread(() -> tree.dispatchEvent(trigger));
    for (java.awt.Window window : java.awt.Window.getWindows()) {
      // Only a visible popup invoked by this tree counts, so popups belonging to other components
      // are ignored.
      for (JPopupMenu popup : Viewers.find(window, JPopupMenu.class, p -> p.isVisible() && p.getInvoker() == tree)) {
        return popup;
      }
    }
    throw new AssertionError("No popup shown");
  }

  private JMenuItem item(List<JMenuItem> aItems, String aText) {
    // orElseThrow fails the test when no item has exactly this text.
    return aItems.stream().filter(i -> aText.equals(i.getText())).findFirst().orElseThrow();
  }

  @Test
  void layersAddedToTheViewAppearInTheTreeAndTheLayerPopupEnablesByTheProjectFilters() throws Exception {
    A points = pointLayer("Points", 4.35, 50.85);

    assertTrue(tree.getModel().getIndexOfChild(view.cpH(), points) >= 0);
    // For the Grid layer, both Fit to layer and Remove layer stay disabled; the added point layer
    // below enables them.
    List<JMenuItem> gridItems = popupAt(pathOf(view.cpH().bs(0)));
    assertFalse(item(gridItems, "Fit to layer").isEnabled());
    assertFalse(item(gridItems, "Remove layer").isEnabled());

    List<JMenuItem> items = popupAt(pathOf(points));
    assertTrue(item(items, "Fit to layer").isEnabled());
    // doClick runs on the item even though its popup is already hidden; the layer must then be
    // gone from both the view and the tree model.
    item(items, "Remove layer").doClick();
    assertFalse(Collections.list(view.layers()).contains(points));
    assertEquals(-1, tree.getModel().getIndexOfChild(view.cpH(), points));
  }

  @Test
  void elsewhereThePopupShowsTheLayerControlBar() throws Exception {
    List<JMenuItem> items = popupAt(null);
    // When no row is under the press, only these two items appear, in this order.
    assertEquals(List.of("Fit to selection", "Properties"), items.stream().map(JMenuItem::getText).toList());
  }

  @Test
  void aDoubleClickOnALayerRunsTheDefaultActionOfItsBar() {
    A points = pointLayer("Points", 10, 20, 12, 24);
    tree.setSelectionPath(pathOf(points));
    Rectangle row = tree.getPathBounds(pathOf(points));

    // A click count of 2 on release makes this a double-click; the listeners are called directly,
    // not through the event queue.
    MouseEvent doubleClick = new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, row.x + 5, row.y + 5, 2, false, MouseEvent.BUTTON1);
    for (java.awt.event.MouseListener listener : tree.getMouseListeners()) {
      listener.mouseReleased(doubleClick);
    }

    // The points (10,20) and (12,24) centre at (11,22), so the default action centred the view on
    // the layer's bounds.
    assertEquals(11, view.getCenter().getX(), 1e-9);
    assertEquals(22, view.getCenter().getY(), 1e-9);
  }

  @Test
  void aLayerWithoutGeometryIsGreyed() throws Exception {
    A empty = pointLayer("Empty");
    Viewers.onEventThread(() -> {
      // Rendered as an unselected, collapsed leaf at row 1, without focus.
      Component rendered = tree.getCellRenderer().getTreeCellRendererComponent(tree, empty, false, false, true, 1, false);

      // The first JLabel inside the renderer must be grey for a layer with no elements.
      assertEquals(Color.gray, Viewers.find((JComponent) rendered, javax.swing.JLabel.class, l -> true).get(0).getForeground());
      assertEquals("Empty - contains no geometry", ((JComponent) rendered).getToolTipText());
    });
    JMenuItem visible = item(popupAt(pathOf(empty)), "Visible");
    // For such a layer, Visible stays checked but cannot be toggled.
    assertFalse(visible.isEnabled());
    assertTrue(visible.isSelected());
  }

  @Test
  void hoveringALayerWithoutGeometryShowsItsTooltip() throws Exception {
    A empty = pointLayer("Empty");
    Rectangle row = tree.getPathBounds(pathOf(empty));
    // A zero initial delay lets the tooltip show during the polling below; this shared
    // ToolTipManager setting stays in place after the test.
    ToolTipManager.sharedInstance().setInitialDelay(0);
    Viewers.onEventThread(() -> {
      for (int id : new int[]{MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_MOVED}) {
        tree.dispatchEvent(new MouseEvent(tree, id, 0, 0, row.x + 5, row.y + 5, 0, false));
      }
    });
    List<JToolTip> tips = List.of();
    // Polls up to 100 times at 20 ms, about two seconds in all, until a showing tooltip appears in
    // the frame's layered pane.
    for (int i = 0; i < 100 && tips.isEmpty(); i++) {
      Thread.sleep(20);
      tips = Viewers.find(Viewers.mainFrame(env).getLayeredPane(), JToolTip.class, JToolTip::isShowing);
    }
    assertEquals(List.of("Empty - contains no geometry"), tips.stream().map(JToolTip::getTipText).toList());
  }

  /**
   * Drags the row of the path onto the row of the other path.
   */
  static void drag(JTree aTree, TreePath aPath, TreePath aOnto) throws Exception {
    // The cast requires the tree's transfer handler to be a DelegatingTransferHandler.
    DelegatingTransferHandler handler = (DelegatingTransferHandler) aTree.getTransferHandler();
    Viewers.onEventThread(() -> {
      aTree.setSelectionPath(aPath);
      // The order matters: the transferable is taken while the dragged row is selected, and the
      // target row is selected before the import.
      Transferable transferable = handler.createTransferable(aTree);
      aTree.setSelectionPath(aOnto);

      assertTrue(handler.canImport(aTree, transferable.getTransferDataFlavors()));
      assertTrue(handler.importData(aTree, transferable));
    });
  }

  @Test
  void draggingALayerOntoAnotherMovesItBeforeIt() throws Exception {
    A first = pointLayer("First", 1, 1);
    A second = pointLayer("Second", 2, 2);
    A third = pointLayer("Third", 3, 3);

    // Labels in view order, including the six layers the viewer starts with.
    Supplier<List<String>> labels = () -> Collections.list(view.layers()).stream().map(l -> ((s) l).getLabel()).toList();

    drag(tree, pathOf(second), pathOf(first));
    // Second now sits just before First, after the six starting layers.
    assertEquals(List.of("Grid", "Background", "Satellite", "Countries", "US States", "Cities", "Second", "First", "Third"), labels.get());
    drag(tree, pathOf(second), pathOf(third));
    // Dropping Second onto Third puts it just before Third, which restores First, Second, Third at
    // indexes 6 to 8.
    assertEquals(List.of("First", "Second", "Third"), labels.get().subList(6, 9));
  }

  @Test
  void cuttingAndPastingALayerWithTheKeysBeforeAnyDragMovesItBeforeTheSelectedOne() throws Exception {
    A first = pointLayer("First", 1, 1);
    pointLayer("Second", 2, 2);
    A third = pointLayer("Third", 3, 3);
    // The tree's standard cut and paste actions run with no drag having happened first.
    Viewers.onEventThread(() -> {
      tree.setSelectionPath(pathOf(third));
      tree.getActionMap().get("cut").actionPerformed(new ActionEvent(tree, 0, "cut"));
      tree.setSelectionPath(pathOf(first));
      tree.getActionMap().get("paste").actionPerformed(new ActionEvent(tree, 0, "paste"));
    });
    // Third, pasted while First is selected, ends up just before First.
    assertEquals(List.of("Third", "First", "Second"), Collections.list(view.layers()).stream().map(l -> ((s) l).getLabel()).toList().subList(6, 9));
  }

  @Test
  void theVerticalToolBarHidesItsItemsAndHoldsTheSpacer() {
    c map = (c) ((M) env.R(M.class)).cGY();
    JToolBar toolBar = Viewers.find((JComponent) map.getComponent(), JToolBar.class, t -> t.getOrientation() == SwingConstants.VERTICAL).get(0);

    // The spacer is found by its preferred height of 30 pixels, and exactly one must exist.
    List<Box.Filler> spacers = Viewers.find(toolBar, Box.Filler.class, f -> f.getPreferredSize().height == 30);
    assertEquals(1, spacers.size());
    // The spacer's parent stays hidden until the mouse enters the toolbar.
    assertFalse(spacers.get(0).getParent().isVisible());
    for (java.awt.event.MouseListener listener : toolBar.getMouseListeners()) {
      // The listeners are called directly, so this synthetic enter event does not go through the
      // event queue.
      listener.mouseEntered(new MouseEvent(toolBar, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
    }
    assertTrue(spacers.get(0).getParent().isVisible());
  }
}
