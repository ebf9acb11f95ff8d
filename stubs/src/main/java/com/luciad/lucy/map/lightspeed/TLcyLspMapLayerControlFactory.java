// Stand-in for the framework's factory of a map's layer control: a tree of the view's layers with
// a popup menu of layer actions and active settables, each enabled while its filter accepts the
// selected layer, and the layer's Properties. It builds, in this order: tree model, cell renderer,
// popup menu, tree, actions and active settables, then cleans up.
package com.luciad.lucy.map.lightspeed;

import com.luciad.gui.e;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.C;
import com.luciad.lucy.gui.N;
import com.luciad.lucy.gui.aU;
import com.luciad.lucy.gui.aY;
import com.luciad.lucy.util.e.a_2;
import com.luciad.util.G;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;
import com.luciad.view.s;
import com.luciad.view.swing.y;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TLcyLspMapLayerControlFactory {

  private final d fLucyEnv;
  private c fMapComponent;
  private TreeModel fTreeModel;
  private TreeCellRenderer fTreeCellRenderer;
  private N fPopupMenu;
  private JTree fTree;

  public TLcyLspMapLayerControlFactory(d aLucyEnv) {
    fLucyEnv = aLucyEnv;
  }

  public d getLucyEnv() {
    return fLucyEnv;
  }

  public c getMapComponent(a_2 aProperties) {
    return fMapComponent;
  }

  public N getPopupMenu() {
    return fPopupMenu;
  }

  protected G<p> createActionEnabledFilter(int aId, a_2 aProperties) {
    return aObject -> aObject instanceof s;
  }

  protected G<p> createActiveSettableEnabledFilter(int aId, a_2 aProperties) {
    return aObject -> aObject instanceof s;
  }

  protected C createActiveSettable(int aId, a_2 aProperties) {
    return LayerActions.activeSettable(aId);
  }

  protected e createAction(int aId, a_2 aProperties) {
    return LayerActions.action(aId, fMapComponent);
  }

  protected TreeModel createTreeModel(int aId, a_2 aProperties) {
    return new com.luciad.view.swing.w(((k_2) fMapComponent.cJa()).cpH());
  }

  protected TreeCellRenderer createTreeCellRenderer(int aId, a_2 aProperties) {
    k_2 view = (k_2) fMapComponent.cJa();
    return new com.luciad.view.lightspeed.l.d(view, new y(view));
  }

  protected N createPopupMenu(a_2 aProperties) {
    return new aY();
  }

  protected JTree createTree(int aId, a_2 aProperties) {
    JTree tree = new JTree(fTreeModel);
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(fTreeCellRenderer);
    ToolTipManager.sharedInstance().registerComponent(tree);
    tree.setDragEnabled(true);
    tree.setTransferHandler(new TransferHandler(null));
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent aEvent) {
        if (!showPopup(aEvent) && SwingUtilities.isLeftMouseButton(aEvent)) {
          clickInRow(aEvent);
        }
      }

      @Override
      public void mouseReleased(MouseEvent aEvent) {
        showPopup(aEvent);
      }

      private boolean showPopup(MouseEvent aEvent) {
        if (aEvent.isPopupTrigger()) {
          TreePath path = tree.getPathForLocation(aEvent.getX(), aEvent.getY());
          if (path != null && !tree.isPathSelected(path)) {
            tree.setSelectionPath(path);
          }
          fPopupMenu.show(tree, aEvent.getX(), aEvent.getY());
        }
        return aEvent.isPopupTrigger();
      }
    });
    return tree;
  }

  /**
   * Renders the clicked row and hands the click to the check box (layer visibility) or button in it.
   */
  private void clickInRow(MouseEvent aEvent) {
    TreePath path = fTree.getPathForLocation(aEvent.getX(), aEvent.getY());
    if (path == null || !(path.getLastPathComponent() instanceof s)) {
      return;
    }
    int row = fTree.getRowForPath(path);
    Rectangle bounds = fTree.getPathBounds(path);
    Component rendered = fTree.getCellRenderer().getTreeCellRendererComponent(
        fTree, path.getLastPathComponent(), fTree.isPathSelected(path), fTree.isExpanded(path), fTree.getModel().isLeaf(path.getLastPathComponent()), row, false);
    rendered.setBounds(bounds);
    layout(rendered);
    Component target = SwingUtilities.getDeepestComponentAt(rendered, aEvent.getX() - bounds.x, aEvent.getY() - bounds.y);
    if (target instanceof JCheckBox) {
      s layer = (s) path.getLastPathComponent();
      layer.setVisible(!layer.isVisible());
      fTree.repaint();
    } else if (target instanceof AbstractButton) {
      ((AbstractButton) target).doClick();
    }
  }

  private static void layout(Component aComponent) {
    aComponent.doLayout();
    if (aComponent instanceof Container) {
      for (Component child : ((Container) aComponent).getComponents()) {
        layout(child);
      }
    }
  }

  protected void cleanup(a_2 aProperties) {
  }

  /**
   * Builds the layer control of the map component.
   */
  public Component createLayerControl(c aMapComponent, a_2 aProperties) {
    fMapComponent = aMapComponent;
    fTreeModel = createTreeModel(0, aProperties);
    fTreeCellRenderer = createTreeCellRenderer(0, aProperties);
    fPopupMenu = createPopupMenu(aProperties);
    fTree = createTree(0, aProperties);
    JTree tree = fTree;
    for (int id : TLcyLspMapComponentFactory.ids(aProperties, "layerControl.actionIDs")) {
      e action = createAction(id, aProperties);
      if (action != null) {
        G<p> filter = createActionEnabledFilter(id, aProperties);
        LayerActions.enableFor(action, filter, tree);
        fPopupMenu.insertAction(action, new aU("LayerActions"));
      }
    }
    for (int id : TLcyLspMapComponentFactory.ids(aProperties, "layerControl.activeSettableIDs")) {
      C settable = createActiveSettable(id, aProperties);
      if (settable != null) {
        LayerActions.enableFor(settable, createActiveSettableEnabledFilter(id, aProperties), tree);
        fPopupMenu.insertActiveSettable(settable, new aU("LayerSettables"));
      }
    }
    fPopupMenu.insertAction(LayerActions.properties(fLucyEnv, aMapComponent, tree), new aU("LayerProperties"));
    cleanup(aProperties);
    return new JScrollPane(tree);
  }
}
