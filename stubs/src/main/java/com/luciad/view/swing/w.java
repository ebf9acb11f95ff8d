// Stand-in for the framework's tree model over a layer tree: the children of a group are its
// layers; layers added, moved or removed anywhere in the tree fire tree model events.
package com.luciad.view.swing;

import com.luciad.view.aC;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.s;
import com.luciad.view.t;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class w implements TreeModel {

  private final t fRoot;
  private final List<TreeModelListener> fListeners = new CopyOnWriteArrayList<>();

  public w(t aRoot) {
    fRoot = aRoot;
    if (aRoot instanceof P) {
      ((P) aRoot).addLayeredListener(this::layeredStateChanged);
    }
  }

  /**
   * Fires the tree model events of a layered event: a moved layer leaves its previous place and is
   * inserted at its new one.
   */
  private void layeredStateChanged(aC aEvent) {
    List<Object> path = new ArrayList<>();
    for (Object node = aEvent.getSource(); node != null; node = node instanceof BaseLayer ? ((BaseLayer) node).getParent() : null) {
      path.add(0, node);
    }
    TreePath parent = new TreePath(path.toArray());
    Object[] layer = {aEvent.getLayer()};
    if (aEvent.getID() != aC.LAYER_ADDED) {
      TreeModelEvent removed = new TreeModelEvent(this, parent, new int[]{aEvent.getIndex()}, layer);
      for (TreeModelListener listener : fListeners) {
        listener.treeNodesRemoved(removed);
      }
    }
    if (aEvent.getID() != aC.LAYER_REMOVED) {
      TreeModelEvent inserted = new TreeModelEvent(this, parent, new int[]{getIndexOfChild(aEvent.getSource(), aEvent.getLayer())}, layer);
      for (TreeModelListener listener : fListeners) {
        listener.treeNodesInserted(inserted);
      }
    }
  }

  public Object getRoot() {
    return fRoot;
  }

  public Object getChild(Object aParent, int aIndex) {
    return aParent instanceof t && aIndex < ((t) aParent).ji() ? ((t) aParent).bs(aIndex) : null;
  }

  public int getChildCount(Object aParent) {
    return aParent instanceof t ? ((t) aParent).ji() : 0;
  }

  public boolean isLeaf(Object aNode) {
    return !(aNode instanceof t);
  }

  public int getIndexOfChild(Object aParent, Object aChild) {
    if (aParent instanceof t) {
      for (int i = 0; i < ((t) aParent).ji(); i++) {
        if (((t) aParent).bs(i) == aChild) {
          return i;
        }
      }
    }
    return -1;
  }

  public void valueForPathChanged(TreePath aPath, Object aNewValue) {
  }

  public void addTreeModelListener(TreeModelListener aListener) {
    fListeners.add(aListener);
  }

  public void removeTreeModelListener(TreeModelListener aListener) {
    fListeners.remove(aListener);
  }
}
