// Stand-in for the framework's generic composite: an ordered list of parts.
package com.luciad.lucy.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class f<T> {

  private final List<T> fList = new ArrayList<>();

  public void add(T aPart) {
    fList.add(aPart);
  }

  /**
   * The parts, in the order they were added.
   */
  public List<T> getList() {
    return Collections.unmodifiableList(fList);
  }
}
