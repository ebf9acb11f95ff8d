package com.luciad.aixmviewer.selection;

import com.luciad.util.G;

/**
 * Default {@link G} of a {@link SelectionHandler}; accepts every object.
 */
class AcceptAllFilter implements G {
  final SelectionHandler handler;

  AcceptAllFilter(SelectionHandler handler) {
    this.handler = handler;
  }

  /**
   * Accepts everything, so by default every layer's selection is tracked.
   */
  @Override
  public boolean accept(Object aObject) {
    return true;
  }
}
