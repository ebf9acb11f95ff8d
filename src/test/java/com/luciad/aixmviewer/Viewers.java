/*
 * Test helpers that start the viewer with command-line arguments and find its Swing parts: the
 * main frame, the map view and a layer by label, the layer tree and the rendered labels of its
 * rows, and menu items by menu and item text. Component searches walk the component tree
 * recursively. Work that touches Swing goes through onEventThread, which blocks until the event
 * thread has run it. disposeAll closes the application's windows so that each test starts without
 * frames or dialogs left by an earlier one.
 */
package com.luciad.aixmviewer;

import com.luciad.aixmviewer.frontend.AIXMViewer;
import com.luciad.lucy.d;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Starts the viewer behind the expiry check, as the tests do, and finds its parts.
 */
public final class Viewers {

  private Viewers() {
  }

  public static d start(String... aArgs) {
    return new AIXMViewer(aArgs).dxL();
  }

  public static final String AIXM_SAMPLE = "samples/aixm51-sample.xml";

  public static JFrame mainFrame(d aEnv) {
    return (JFrame) aEnv.wM(0);
  }

  public static com.luciad.view.lightspeed.LspView view(d aEnv) {
    return (com.luciad.view.lightspeed.LspView) ((com.luciad.lucy.map.lightspeed.M) aEnv.R(com.luciad.lucy.map.lightspeed.M.class)).cGY().cJa();
  }

  /**
   * The layer of the view with the given label.
   */
  public static com.luciad.view.s layer(d aEnv, String aLabel) {
    // The first layer with an equal label, in the order of layers(), is returned.
    for (Object layer : java.util.Collections.list(view(aEnv).layers())) {
      if (aLabel.equals(((com.luciad.view.s) layer).getLabel())) {
        return (com.luciad.view.s) layer;
      }
    }
    // A missing label fails the calling test at once instead of returning null.
    throw new AssertionError("No layer " + aLabel);
  }

  public static javax.swing.JTree layerTree(d aEnv) {
    // The tree is found by its component name; get(0) throws when no such tree exists.
    return find(mainFrame(aEnv).getContentPane(), javax.swing.JTree.class, t -> "layer-control-tree".equals(t.getName())).get(0);
  }

  /**
   * The rendered text of each child row of a node: a label's text, else the tooltip.
   */
  public static List<String> rowLabels(javax.swing.JTree aTree, Object aNode) throws Exception {
    List<String> labels = new ArrayList<>();
    // The renderer is a Swing component, so it runs on the event thread, and the list is complete
    // when invokeAndWait returns.
    Viewers.onEventThread(() -> {
      javax.swing.tree.TreeModel model = aTree.getModel();
      for (int i = 0; i < model.getChildCount(aNode); i++) {
        Object child = model.getChild(aNode, i);
        // Each child is rendered as not selected, not expanded and without focus, at row 0, with
        // its leaf state taken from the model.
        javax.swing.JComponent rendered = (javax.swing.JComponent) aTree.getCellRenderer().getTreeCellRendererComponent(aTree, child, false, false, model.isLeaf(child), 0, false);
        // A renderer component that is not a JLabel gives its tooltip instead of a text.
        labels.add(rendered instanceof javax.swing.JLabel ? ((javax.swing.JLabel) rendered).getText() : rendered.getToolTipText());
      }
    });
    return labels;
  }

  public static JMenuItem menuItem(JFrame aFrame, String aMenu, String aItem) {
    return menuItem(aFrame.getJMenuBar(), aMenu, aItem);
  }

  public static JMenuItem menuItem(javax.swing.JMenuBar aMenuBar, String aMenu, String aItem) {
    // Only the direct items of a menu whose title matches exactly are searched, not those of its
    // submenus. Null is returned when the menu or the item is missing, which lets tests check that
    // an item is absent.
    for (int i = 0; i < aMenuBar.getMenuCount(); i++) {
      JMenu menu = aMenuBar.getMenu(i);
      if (menu.getText().equals(aMenu)) {
        for (Component item : menu.getMenuComponents()) {
          if (item instanceof JMenuItem && aItem.equals(((JMenuItem) item).getText())) {
            return (JMenuItem) item;
          }
        }
      }
    }
    return null;
  }

  /**
   * Depth-first in getComponents order. A match is listed before the matches inside it. aRoot
   * itself is never tested.
   */
  public static <T extends Component> List<T> find(Container aRoot, Class<T> aClass, Predicate<T> aCondition) {
    List<T> result = new ArrayList<>();
    for (Component child : aRoot.getComponents()) {
      if (aClass.isInstance(child) && aCondition.test(aClass.cast(child))) {
        result.add(aClass.cast(child));
      }
      if (child instanceof Container) {
        result.addAll(find((Container) child, aClass, aCondition));
      }
    }
    return result;
  }

  public static void onEventThread(Runnable aRunnable) throws Exception {
    // Must not be called on the event thread, where invokeAndWait throws an Error. A runnable that
    // throws reaches the caller as an InvocationTargetException.
    SwingUtilities.invokeAndWait(aRunnable);
  }

  public static void disposeAll() throws Exception {
    onEventThread(() -> {
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }
}
