// Stand-in for the framework's SLD symbolizer base.
package com.luciad.ogc.sld.b;

public abstract class G implements Cloneable {

  /**
   * Subclasses deep-copy their strokes, fills and graphics.
   */
  @Override
  public G clone() {
    try {
      return (G) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
