// Stand-in for the framework's SLD graphic: a list of marks and a size.
package com.luciad.ogc.sld.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Only marks are modelled; external graphics are not.
 */
public class ac implements Cloneable {

  private List<aq> fMarks = new ArrayList<>();
  private au fSize;

  public int eVx() {
    return fMarks.size();
  }

  public boolean LK(int aIndex) {
    return aIndex >= 0 && aIndex < fMarks.size();
  }

  /**
   * @return entry {@code aIndex} as a mark, or null when there is no mark at that index.
   */
  public aq LN(int aIndex) {
    return LK(aIndex) ? fMarks.get(aIndex) : null;
  }

  public void rE(aq aMark) {
    fMarks.add(aMark);
  }

  public void r(au aSize) {
    fSize = aSize;
  }

  public au eUI() {
    return fSize;
  }

  @Override
  public ac clone() {
    try {
      ac clone = (ac) super.clone();
      clone.fMarks = new ArrayList<>();
      for (aq mark : fMarks) {
        clone.fMarks.add(mark.clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
