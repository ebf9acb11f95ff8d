/*
 * Mirrors W selection events into the JTree's selection. selectionChanged first detaches the
 * stored TreeSelectionListener. It drops paths ending at deselected objects or at the source, then
 * drops s paths whose s reports no selection. It adds paths for newly selected objects under the
 * root-level t groups whose h accepts the source, sets the result, and reattaches the listener.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.util.W;
import com.luciad.util.X;
import com.luciad.util.bc;
import com.luciad.view.s;
import com.luciad.view.t;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Synchronizes the selection of the JTree with the selection changes of the layers.
 */
public class TreeSelectionSynchronizer implements X {
  private final JTree tree;
  private TreeSelectionListener selectionListener;

  public TreeSelectionSynchronizer(final JTree aTree) {
    tree = aTree;
  }

  @Override
  public void selectionChanged(bc aSelectionEvent) {
    // Detaching first keeps the listener from reacting to the selection this method sets.
    detachListener();

    final W source = aSelectionEvent.cXp();

    TreePath[] treePaths = tree.getSelectionPaths();
    // A null from getSelectionPaths, meaning nothing is selected, becomes an empty list, so the
    // loops below need no null checks.
    final List<TreePath> current = treePaths == null ? Collections.<TreePath>emptyList() : Arrays.asList(treePaths);
    final List<TreePath> newSelection = removeStaleSelections(source, current, aSelectionEvent.ffH());
    removeCollapsedSelections(current, newSelection);

    final List<TreePath> selectedPaths = new ArrayList<TreePath>();
    // Kept paths come first, followed by paths for newly selected objects; duplicates are passed
    // to the tree unchanged.
    selectedPaths.addAll(newSelection);
    collectSelectionPaths(source, tree.getModel(), aSelectionEvent.ffG(), selectedPaths);

    tree.setSelectionPaths(selectedPaths.toArray(new TreePath[selectedPaths.size()]));

    reattachListener();
  }

  private void reattachListener() {
    if (selectionListener != null) {
      tree.addTreeSelectionListener(selectionListener);
    }
  }

  /**
   * Removes the paths of deselected objects and of the selection source from the current selection.
   * @param aSource the source of the selection change
   * @param aCurrent the currently selected paths
   * @param aStaleSelections the deselected objects
   * @return the filtered selections
   */
  private List<TreePath> removeStaleSelections(final W aSource,
      final List<TreePath> aCurrent,
      final Enumeration aStaleSelections) {
    final List<TreePath> newSelection = new ArrayList<TreePath>(aCurrent);

    while (aStaleSelections.hasMoreElements()) {
      Object staleSelection = aStaleSelections.nextElement();

      // Scans all current paths once per stale object. The source path is therefore dropped only
      // when at least one stale object arrives.
      for (TreePath treePath : aCurrent) {
        if (treePath.getLastPathComponent().equals(staleSelection)) {
          newSelection.remove(treePath);
        }
        else if (treePath.getLastPathComponent() instanceof s) {
          // The test is identity, so only the s node that is the event source itself is dropped.
          if (aSource == treePath.getLastPathComponent()) {
            newSelection.remove(treePath);
          }
        }
      }
    }

    return newSelection;
  }

  private void removeCollapsedSelections(final List<TreePath> aCurrent, final List<TreePath> aNewSelection) {
    for (TreePath treePath : aCurrent) {
      if (!(treePath.getLastPathComponent() instanceof s)) {
        continue;
      }
      // An s node whose getSelectionCount is zero is removed even when the event came from another
      // source.
      if (((s) treePath.getLastPathComponent()).getSelectionCount() != 0) {
        continue;
      }

      aNewSelection.remove(treePath);
    }
  }

  private void collectSelectionPaths(final W aLayer, final TreeModel aModel, final Enumeration aSelectedObjects,
      final List<TreePath> aCumulator) {
    Object root = aModel.getRoot();

    while (aSelectedObjects.hasMoreElements()) {
      Object o = aSelectedObjects.nextElement();
      // Only the root's direct children are scanned, so a t nested deeper is never matched.
      for (int i = 0; i < aModel.getChildCount(root); i++) {
        Object node = aModel.getChild(root, i);

        if (node instanceof t) {
          final t group = (t) node;
          // The cast assumes the source is an s; any other W throws ClassCastException.
          if (group.h((s) aLayer)) {
            final Object[] path;

            // For an expandable source, the object's own path is used only when the tree shows it.
            // Otherwise, for example when collapsed or filtered, the source's path is selected
            // instead.
            if (!tree.getModel().isLeaf(aLayer)) {
              final TreePath tryChildPath = new TreePath(new Object[]{root, group, aLayer, o});

              if (tree.isVisible(tryChildPath)) {
                path = new Object[]{root, group, aLayer, o};
              }
              else {
                // May have been filtered
                path = new Object[]{root, group, aLayer};
              }
            }
            else {
              path = new Object[]{root, group, aLayer};
            }

            // One path is added per selected object per matching group, so several objects that
            // fall back to the source path add it several times.
            aCumulator.add(new TreePath(path));
          }
        }
      }
    }
  }

  private void detachListener() {
    if (selectionListener != null) {
      tree.removeTreeSelectionListener(selectionListener);
    }
  }

  /**
   * Only stored here; the first selectionChanged afterwards reattaches it to the tree even if the
   * caller never added it.
   */
  public void setSelectionListener(TreeSelectionListener aSelectionListener) {
    this.selectionListener = aSelectionListener;
  }
}
