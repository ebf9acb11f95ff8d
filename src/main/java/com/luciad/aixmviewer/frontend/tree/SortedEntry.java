/*
 * Pairs an object with its String sort key so that ChildIndexCache can sort elements; compareTo
 * casts its argument to SortedEntry and compares keys.
 */
package com.luciad.aixmviewer.frontend.tree;

class SortedEntry implements Comparable {
  private final Object value;
  private final String sortKey;

  public SortedEntry(Object aObject, String aSortKey) {
    value = aObject;
    sortKey = aSortKey;
  }

  public Object getObject() {
    return value;
  }

  public int compareSortKey(SortedEntry aOther ) {
    return sortKey.compareTo(aOther.sortKey);
  }

  @Override
  public int compareTo(Object aO) {
    return compareSortKey((SortedEntry) aO);
  }
}
