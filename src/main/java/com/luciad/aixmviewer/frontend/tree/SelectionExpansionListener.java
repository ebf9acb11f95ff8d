/*
 * When a selected s node is expanded, moves its tree selection down to paths for the objects that
 * s reports as selected. Other selected paths are kept. The given TreeSelectionListener is
 * detached while the selection is set and reattached afterwards, so this change does not reach it.
 * Collapsing does nothing.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.view.s;
import com.luciad.view.t;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class SelectionExpansionListener implements TreeExpansionListener {

  private final TreeSelectionListener selectionListener;

  public SelectionExpansionListener(TreeSelectionListener aSelectionListener) {
    selectionListener = aSelectionListener;
  }

  @Override
  public void treeExpanded(TreeExpansionEvent aEvent) {
    // Assumes the event source is a JTree; otherwise ClassCastException.
    final JTree tree = (JTree) aEvent.getSource();

    final TreePath path = aEvent.getPath();
    Object lastPathComponent = path.getLastPathComponent();
    // A t is ignored even if it is also an s, because this test comes first.
    if (lastPathComponent instanceof t) {
      // do nothing
    } else if (lastPathComponent instanceof s) {
      s lcdLayer = (s) lastPathComponent;
      if (tree.isPathSelected(path)) {
        reselectDescendants(tree, path, lcdLayer);
      }
    } else {
      // Any expanded node that is neither a t nor an s throws, so only trees with such expandable
      // nodes suit this listener.
      throw new IllegalArgumentException("lastPathComponent '"+lastPathComponent+"' is not of type: "+ s.class.getSimpleName());
    }
  }

  private void reselectDescendants(JTree aTree, TreePath aPath, s aLayer) {
    final List<TreePath> newSelection = new ArrayList<TreePath>();
    Enumeration selectedObjects = aLayer.selectedObjects();
    Object[] expandedPath = aPath.getPath();

    while (selectedObjects.hasMoreElements()) {
      Object o = selectedObjects.nextElement();
      // Each child path is the expanded path plus one object, e.g. [root, g, x] becomes [root, g,
      // x, obj].
      newSelection.add(new TreePath(appendPath(expandedPath, o)));
    }

    // If the s reports no selected objects, the tree selection, including the s node's own path,
    // stays as it was.
    if (!newSelection.isEmpty()) {
      keepOtherSelections(aPath, aTree.getSelectionPaths(), newSelection);
      aTree.removeTreeSelectionListener(selectionListener);
      aTree.setSelectionPaths(newSelection.toArray(new TreePath[newSelection.size()]));
      aTree.addTreeSelectionListener(selectionListener);
    }
  }

  private void keepOtherSelections(TreePath aPath, TreePath[] aSelectionPaths, List<TreePath> aNewSelection) {
    if (aSelectionPaths != null && aSelectionPaths.length > 0) {
      HashSet<TreePath> selectionPaths = new HashSet<TreePath>(Arrays.asList(aSelectionPaths));
      // The expanded node's own path is dropped so its selection moves to its children; the
      // HashSet also removes duplicate paths.
      selectionPaths.remove(aPath);
      aNewSelection.addAll(selectionPaths);
    }
  }

  private Object[] appendPath(Object[] aExpandedPath, Object aO) {
    final Object[] ret= Arrays.copyOf(aExpandedPath, aExpandedPath.length + 1);
    ret[aExpandedPath.length]= aO;
    return ret;
  }

  @Override
  public void treeCollapsed(TreeExpansionEvent aEvent) {
    // do nothing
  }
}
