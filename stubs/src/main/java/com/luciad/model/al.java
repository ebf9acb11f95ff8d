// Stand-in for the framework's model tree node: a model with child models.
package com.luciad.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class al extends VectorModel implements A {

  private final List<m> fModels = new ArrayList<>();

  public al() {
    super(null, null);
  }

  /**
   * Adds a child model; false if it already is a child.
   */
  public boolean aq(m aModel) {
    return !fModels.contains(aModel) && fModels.add(aModel);
  }

  public Enumeration aal() {
    return Collections.enumeration(new ArrayList<>(fModels));
  }
}
