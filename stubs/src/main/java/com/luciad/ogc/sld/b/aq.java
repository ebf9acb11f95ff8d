// Stand-in for the framework's SLD mark: a well-known shape with a fill and a stroke.
package com.luciad.ogc.sld.b;

public class aq implements Cloneable {

  private String fWellKnownName;
  private Z fFill;
  private aT fStroke;

  public aq() {
  }

  /**
   * @param aWellKnownName e.g. {@code square} or {@code circle}; null leaves it unset (SLD's
   *                       default is a square).
   */
  public aq(String aWellKnownName) {
    fWellKnownName = aWellKnownName;
  }

  public String getWellKnownName() {
    return fWellKnownName;
  }

  public aT eUR() {
    return fStroke;
  }

  public Z eUM() {
    return fFill;
  }

  public void e(aT aStroke) {
    fStroke = aStroke;
  }

  public void c(Z aFill) {
    fFill = aFill;
  }

  @Override
  public aq clone() {
    try {
      aq clone = (aq) super.clone();
      clone.fStroke = fStroke == null ? null : fStroke.clone();
      clone.fFill = fFill == null ? null : fFill.clone();
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
