package com.luciad.aixmviewer.frontend.tree;

import com.luciad.view.s;

/**
 * Provides the total amount of children, as well as the access to a child by index and the
 * index of a certain child.
 */
public interface ChildProvider {
  int childCount(s aLayer);

  Object childAt(s aLayer, int aIndex);

  /**
   * Returns -1 when the child is unknown, as both implementations here do.
   */
  int indexOfChild(s aLayer, Object aChild);
}
