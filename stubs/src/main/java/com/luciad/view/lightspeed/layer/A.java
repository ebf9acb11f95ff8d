// Stand-in for the framework's vector layer.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.m;
import com.luciad.view.lightspeed.k.c.r;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps its painters and whether each paint representation shows, its stylers and its culling
 * setting; the stand-in draws nothing.
 */
public class A extends BaseLayer implements o {

  private final Map<R, com.luciad.view.lightspeed.g.a> fPainters = new HashMap<>();
  private final Set<R> fHiddenRepresentations = new HashSet<>();
  private final Map<S, r> fStylers = new HashMap<>();

  public A(m aModel, String aLabel, q aType) {
    super(aModel, aLabel);
  }

  public void setPainter(R aRepresentation, com.luciad.view.lightspeed.g.a aPainter) {
    fPainters.put(aRepresentation, aPainter);
  }

  /**
   * The painter of a paint representation, or null.
   */
  public com.luciad.view.lightspeed.g.a getPainter(R aRepresentation) {
    return fPainters.get(aRepresentation);
  }

  /**
   * Shows or hides one paint representation; all show at first.
   */
  public void setVisible(R aRepresentation, boolean aVisible) {
    if (aVisible) {
      fHiddenRepresentations.remove(aRepresentation);
    } else {
      fHiddenRepresentations.add(aRepresentation);
    }
  }

  public boolean isVisible(R aRepresentation) {
    return !fHiddenRepresentations.contains(aRepresentation);
  }

  public void setStyler(S aState, r aStyler) {
    fStylers.put(aState, aStyler);
  }

  /**
   * The styler of a paint representation state, or null.
   */
  public r getStyler(S aState) {
    return fStylers.get(aState);
  }

  public void setCulling(boolean aCulling) {
  }
}
