/*
 * Orders the elements of an s's model by the labels a LabelProvider gives them. The order is built
 * lazily on the first childAt or indexOfChild for that s, then lookups in both directions come
 * from a cached bidirectional map. The maps use weak keys, so a cached entry goes once its s is
 * otherwise unreachable. layeredStateChanged drops an s's maps when the event ID is 5, and the
 * next lookup rebuilds them. childCount reads the model size directly and never uses the cache.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.MapMaker;
import com.luciad.model.l;
import com.luciad.model.m;
import com.luciad.util.logging.a;
import com.luciad.view.aC;
import com.luciad.view.s;
import com.luciad.view.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * Implementation of a {@link ChildProvider} using a {@link LabelProvider} to sort the layer's object on their label.
 * This implementation assumes that layer's object ordering doesn't change when objects are added / removed during a
 * model change, and therefore caches the index of each layer's object.
 */
public class ChildIndexCache implements ChildProvider, w {

  private static final a LOG = com.luciad.util.logging.c.getLogger(ChildIndexCache.class);
  /**
   * Position-to-object map per s; indexByObject holds the inverse view of the same BiMap, so the
   * two never disagree.
   */
  private Map<s, BiMap<Integer, Object>> objectsByIndex = new MapMaker().weakKeys().makeMap();
  private Map<s, BiMap<Object, Integer>> indexByObject = new MapMaker().weakKeys().makeMap();
  private final LabelProvider labelProvider;

  public ChildIndexCache(LabelProvider aLabelProvider) {
    labelProvider = aLabelProvider;
  }

  @Override
  public int childCount(s aLayer) {
    if (aLayer.getModel() instanceof l) {
      return ((l) aLayer.getModel()).size();
    } else {
      return 0;
    }
  }

  @Override
  public Object childAt(s aLayer, int aIndex) {
    // The first lookup for an s enumerates and sorts all its elements; later calls reuse that
    // order until an ID 5 event clears it.
    if (!objectsByIndex.containsKey(aLayer)) {
      rebuildIndex(aLayer);
    }
    BiMap<Integer, Object> integerObjectMap = objectsByIndex.get(aLayer);
    if (integerObjectMap == null) {
      LOG.debug("No alphabetic index map for layer: " + aLayer.getLabel());
      return null;
    } else {
      return integerObjectMap.get(aIndex);
    }
  }

  private void rebuildIndex(s aLayer) {
    m model = aLayer.getModel();
    List<SortedEntry> entries = new ArrayList<SortedEntry>();

    addEntries(model.elements(), entries);

    // Sorting uses String.compareTo on labels, so it is case-sensitive: "Zulu" comes before
    // "alpha". The sort is stable, so equal labels keep their enumeration order. A null label
    // throws NullPointerException here.
    Collections.sort(entries);
    BiMap<Integer, Object> integerObjectBiMap = buildIndexMap(entries);
    objectsByIndex.put(aLayer, integerObjectBiMap);
    indexByObject.put(aLayer, integerObjectBiMap.inverse());
  }

  private void addEntries(Enumeration aEnumeration, List<SortedEntry> aEntries) {
    while (aEnumeration.hasMoreElements()) {
      Object element = aEnumeration.nextElement();
      aEntries.add(new SortedEntry(element, labelProvider.label(element)));
    }
  }

  /**
   * HashBiMap rejects a value already bound to another key, so an element enumerated twice makes
   * put throw IllegalArgumentException.
   */
  private BiMap<Integer, Object> buildIndexMap(List<SortedEntry> aEntries) {
    BiMap<Integer, Object> result = HashBiMap.create();
    int count = aEntries.size();
    for (int i = 0; i < count; i++) {
      SortedEntry sortedEntry = aEntries.get(i);
      result.put(i, sortedEntry.getObject());
    }
    return result;
  }

  @Override
  public int indexOfChild(s aLayer, Object aChild) {
    if (!indexByObject.containsKey(aLayer)) {
      rebuildIndex(aLayer);
    }
    BiMap<Object, Integer> objectIntegerBiMap = indexByObject.get(aLayer);
    if (objectIntegerBiMap == null) {
      return -1;
    } else {
      // A child that was not in the model when the index was built, e.g. one added later with no
      // ID 5 event, gets -1.
      Integer index = objectIntegerBiMap.get(aChild);
      if (index == null) {
        LOG.debug("index unknown: " + aLayer.getLabel() + " child: " + aChild);
        return -1;
      } else {
        return index;
      }
    }
  }

  public void layeredStateChanged(aC aLayeredEvent) {
    // Only ID 5 clears the cache; any other event leaves the cached order in place even if the
    // model changed.
    if (aLayeredEvent.getID() == 5) {
      s layer = aLayeredEvent.getLayer();
      objectsByIndex.remove(layer);
      indexByObject.remove(layer);
    }
  }
}
