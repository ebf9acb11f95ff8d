/*
 * Supplies the text that ChildIndexCache uses as a sort key.
 */
package com.luciad.aixmviewer.frontend.tree;

public interface LabelProvider {
  String label(Object aObject);
}
