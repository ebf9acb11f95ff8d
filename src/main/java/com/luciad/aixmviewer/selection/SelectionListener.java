package com.luciad.aixmviewer.selection;

import java.util.Collection;

/**
 * Listener for receiving {@link SelectedObjectOnLayer} events.
 */
public interface SelectionListener {

  /**
   * Receives the whole current selection after each change, not only the change itself.
   */
  void onSelectionChanged(Collection<SelectedObjectOnLayer> aSelectedObjects);

}
