// Stand-in for the framework's OGC Literal expression.
package com.luciad.ogc.b.b;

public class s {

  private final Object fValue;

  /**
   * @param aValue the literal value, typically a {@code String} or a {@code Number}.
   */
  public s(Object aValue) {
    fValue = aValue;
  }

  public Object getValue() {
    return fValue;
  }

  @Override
  public String toString() {
    return String.valueOf(fValue);
  }
}
