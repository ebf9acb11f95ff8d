/*
 * Registration contract for selection listeners, implemented by SelectionBroadcaster.
 */
package com.luciad.aixmviewer.selection;

public interface SelectionListenerRegistry {
  void addListener(SelectionListener aListener);
  void removeListener(SelectionListener aListener);
}
