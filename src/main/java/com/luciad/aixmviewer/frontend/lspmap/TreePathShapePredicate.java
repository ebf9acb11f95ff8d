/*
 * Guava predicate accepting a tree path whose last component is an instance of L; apply delegates
 * to isShape.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.google.common.base.Predicate;
import com.luciad.shape.L;

import javax.swing.tree.TreePath;

class TreePathShapePredicate implements Predicate<TreePath> {
  public boolean isShape(TreePath treePath) {
    return treePath.getLastPathComponent() instanceof L;
  }

  @Override
  public boolean apply(TreePath input) {
    return isShape(input);
  }
}
