package com.luciad.aixmviewer.frontend.lspmap;

import com.google.common.collect.Collections2;
import com.luciad.model.l;
import com.luciad.shape.L;
import com.luciad.util.X;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.s;

import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * This class encapsulates synchronizing selection between the JTree and the lightspeed view. It is used as a
 * TreeSelectionListener and contains some other helper methods.
 */
public class TreeSelectionSync implements TreeSelectionListener {

  private static final LastComponentFunction objectExtractor = new LastComponentFunction();
  private static final TreePathShapePredicate selectableFilter= new TreePathShapePredicate();
  private X selectionListener;
  private final k_2 view;
  /**
   * Created at the start of each valueChanged and set to null once changes are fired, so it is
   * non-null only during that call.
   */
  private Set<s> changedLayers;


  public TreeSelectionSync(k_2 aView) {
    view = aView;
  }

  public void setSelectionListener(X aSelectionListener) {
    selectionListener = aSelectionListener;
  }

  public void valueChanged(TreeSelectionEvent e) {
    // 1. select the newly added selectable model objects in their layers

    // Remove the listener from the view. Otherwise the selection listener would be notified of
    // the view selection changes made here.
    removeListenerFromView();


    // getPaths holds only the paths whose selection changed, and isAddedPath tells added from
    // removed.
    TreePath[] paths = e.getPaths();
    changedLayers = new HashSet<s>();
    boolean selectionAdding = false;
    boolean selectionRemoving = false;
    for (TreePath path : paths) {
      Object selectable = path.getLastPathComponent();
      // Only L nodes count as model objects. Layer or other nodes in the event are ignored.
      if (selectable instanceof L) {
        boolean added = e.isAddedPath(path);
        if (added) {
          // The node just above a selected L must be its layer, an s. Otherwise this cast fails.
          s layer = ( (s) path.getPathComponent(path.getPathCount() - 2) );
          // add part of the selection
          layer.selectObject(selectable, true, 1);
          // Each changed layer is recorded so its collected selection changes fire once in step 3.
          changedLayers.add(layer);
          selectionAdding = true;
        } else {
          selectionRemoving = true;
        }
      }
    }

    // 2. Deselect filtered model elements from all the layers
    Collection<Object> selected = getSelectedObjects((JTree) e.getSource());
    // && binds tighter than ||. The sync runs when anything was added, or when something was
    // removed and objects are still selected. A removal that empties the tree selection skips it.
    if (selectionAdding || !selected.isEmpty() && selectionRemoving) {
      syncSelection(selected);
    }

    //3. fire changes
    fireSelectionChanges();

    // 4. Add the listener to the view again.
    addListenerToView();
  }

  
  private void fireSelectionChanges() {
    for (s layer : changedLayers) {
      layer.fireCollectedSelectionChanges();
    }
    changedLayers = null;
  }

  private Collection<Object> getSelectedObjects(JTree aTree) {
    // The result is a lazy Guava view over this list. Each contains call filters and transforms
    // the paths again.
    final List<TreePath> selectionPaths = toPathList(aTree.getSelectionPaths());
    //filter the paths, leaving only those that represent actual model elements, and transform
    //them into the model elements themselves
    return Collections2.transform(Collections2.filter(selectionPaths, selectableFilter), objectExtractor);
  }

  private void syncSelection(Collection<Object> selected) {
    // For each layer with a selection, a fully selected model with none of its objects in the tree
    // selection is cleared in one call. Otherwise, selected objects absent from the tree selection
    // are deselected one by one.
    Enumeration layerEnum = view.layers();

    while (layerEnum.hasMoreElements()) {
      s layerToClear = (s) layerEnum.nextElement();
      if (layerToClear.getSelectionCount() > 0) {
        if (layerToClear.getModel() instanceof l) {
          l layerModel = (l) layerToClear.getModel();
          if (isAllSelected(layerToClear, layerModel) && containsNone(layerModel, selected)) {
            changedLayers.add(layerToClear);
            layerToClear.clearSelection(1);
          } else {
            deselectMissing(selected, layerToClear);
          }
        } else {
          deselectMissing(selected, layerToClear);
        }
      }
    }
  }

  private void deselectMissing(Collection<Object> selected, s layerToClear) {
    for (Enumeration enumeration = layerToClear.selectedObjects(); enumeration
            .hasMoreElements(); ) {
      Object o = enumeration.nextElement();
      if (!selected.contains(o)) {
        // deselect filtered part of the selection
        changedLayers.add(layerToClear);
        layerToClear.selectObject(o, false, 1);
      }
    }
  }

  private boolean isAllSelected(s layerToCheck, l layerModel) {
    // Equal counts are taken as everything selected, for example 5 selected in a model of 5.
    return layerModel.size() == layerToCheck.getSelectionCount();
  }

  private boolean containsNone(l layerModel, Collection<Object> selected) {
    for (Object object : selected) {
      if (layerModel.indexOf(object) != -1) {
        return false;
      }
    }
    return true;
  }

  private List<TreePath> toPathList(TreePath[] aPaths) {
    // JTree.getSelectionPaths returns null when nothing is selected. The empty array keeps the
    // list non-null.
    return Arrays.asList((aPaths == null) ? new TreePath[0] : aPaths);
  }

  private void addListenerToView() {
    if (selectionListener != null) {
      view.b(selectionListener);
    }
  }

  private void removeListenerFromView() {
    if (selectionListener != null) {
      view.c(selectionListener);
    }
  }

}
