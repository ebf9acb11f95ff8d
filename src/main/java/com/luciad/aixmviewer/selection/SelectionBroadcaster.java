/*
 * Base class that keeps a list of SelectionListeners and the layered view given at construction;
 * subclasses call notifyListeners to pass the current selection on. Listeners are called in
 * registration order, the same listener may be registered twice, and removeListener drops only the
 * first match.
 */
package com.luciad.aixmviewer.selection;

import com.luciad.view.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Broadcaster that sends {@link SelectionListener#onSelectionChanged(Collection)} events to all registered listeners.
 */
abstract public class SelectionBroadcaster implements SelectionListenerRegistry {

  private List<SelectionListener> myListeners = new ArrayList<SelectionListener>();
  private final u myLayered;

  public SelectionBroadcaster(u aLayered) {
    myLayered = aLayered;
  }

  protected void notifyListeners(Collection<SelectedObjectOnLayer> aSelectedObjects) {
    // The copy is taken once and wrapped as unmodifiable, so every listener gets the same fixed
    // snapshot that later selection changes cannot alter and that listeners cannot edit.
    Collection<SelectedObjectOnLayer> unmodifiable = Collections.unmodifiableCollection(new ArrayList<SelectedObjectOnLayer>(aSelectedObjects));
    for (SelectionListener listener : myListeners) {
      listener.onSelectionChanged(unmodifiable);
    }
  }

  @Override
  public void addListener(SelectionListener aListener) {
    myListeners.add(aListener);
  }

  @Override
  public void removeListener(SelectionListener aListener) {
    myListeners.remove(aListener);
  }

  public u getLayered() {
    return myLayered;
  }
}
