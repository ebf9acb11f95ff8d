/*
 * Guava Function that maps a tree path to its last path component; apply just forwards to
 * lastComponent.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.google.common.base.Function;

import javax.swing.tree.TreePath;

class LastComponentFunction implements Function<TreePath, Object> {

  public Object lastComponent(TreePath treePath) {
    return treePath.getLastPathComponent();
  }

  @Override
  public Object apply(TreePath from) {
    return lastComponent(from);
  }
}
