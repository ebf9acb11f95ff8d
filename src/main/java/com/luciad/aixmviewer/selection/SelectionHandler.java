/*
 * Tracks selection across layers: selectionChanged applies one layer's added and removed objects,
 * and layeredStateChanged drops a layer's entries for event id 5. Entries are kept in a multimap
 * keyed by layer, and after each change all values are broadcast through notifyListeners. The
 * filter is tested against the layer, not the selected objects, and accepts everything by default.
 */
package com.luciad.aixmviewer.selection;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.luciad.util.G;
import com.luciad.util.X;
import com.luciad.util.bc;
import com.luciad.view.aC;
import com.luciad.view.s;
import com.luciad.view.u;
import com.luciad.view.w;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Keeps track of selected objects and notifies listeners to selection changes.
 */
public class SelectionHandler extends SelectionBroadcaster implements X, w {

  private G filter = new AcceptAllFilter(this);
  /**
   * The list multimap keeps duplicates: an object selected twice is stored twice, and each removal
   * drops one entry.
   */
  private Multimap<s, SelectedObjectOnLayer> selected = ArrayListMultimap.create();

  public SelectionHandler(u aLayered) {
    super(aLayered);
  }

  @Override
  public void selectionChanged(bc aEvent) {
    s layer = (s) aEvent.cXp();
    if (!filter.accept(layer)) {
      // does not match some filter
      return;
    }

    // Additions run before removals, so an object that is in both lists and was not selected
    // before ends up unselected.
    addSelected(layer, aEvent.ffG());
    removeSelected(layer, aEvent.ffH());

    notifyListeners(selected.values());
  }

  public Collection<SelectedObjectOnLayer> getSelected() {
    // This is a read-only view, not a copy, so it reflects later selection changes.
    return Collections.unmodifiableCollection(selected.values());
  }

  private void addSelected(s aLayer, Enumeration aNewlySelected) {
    while (aNewlySelected.hasMoreElements()) {
      Object objectToSelect = aNewlySelected.nextElement();
      selected.put(aLayer, new SelectedObjectOnLayer(objectToSelect, aLayer, getLayered()));
    }
  }

  private void removeSelected(s aLayer, Enumeration aToGetUnselected) {
    while (aToGetUnselected.hasMoreElements()) {
      Object objectToDeselect = aToGetUnselected.nextElement();
      // The new instance matches a stored one only by identity of object, layer and layered.
      selected.remove(aLayer, new SelectedObjectOnLayer(objectToDeselect, aLayer, getLayered()));
    }
  }

  public void setFilter(G aFilter) {
    filter = aFilter;
  }

  @Override
  public void layeredStateChanged(aC aEvent) {
    int eventId = aEvent.getID();
    // event ID 5: drop the selections of the affected layer
    if (eventId == 5) {
      s layer = aEvent.getLayer();
      selected.removeAll(layer);
      notifyListeners(selected.values());
    }
  }
}
