// Stand-in for the framework's selection-changed event.
package com.luciad.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class bc {

  private final W fSource;
  private final List<Object> fSelected;
  private final List<Object> fDeselected;

  public bc(W aSource, List<Object> aSelected, List<Object> aDeselected) {
    fSource = aSource;
    fSelected = aSelected;
    fDeselected = aDeselected;
  }

  public W cXp() {
    return fSource;
  }

  public Enumeration ffG() {
    return Collections.enumeration(fSelected);
  }

  public Enumeration ffH() {
    return Collections.enumeration(fDeselected);
  }
}
