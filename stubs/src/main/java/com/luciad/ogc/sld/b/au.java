// Stand-in for the framework's SLD parameter value (CssParameter or Size content): a mixed list
// of text parts and expression parts.
package com.luciad.ogc.sld.b;

import com.luciad.ogc.b.b.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable, so strokes, fills and graphics share instances between clones.
 */
public class au {

  private final List<Object> fParts;

  /**
   * A single text part; {@code null} gives a value without parts.
   */
  public au(String aText) {
    this(aText == null ? Collections.emptyList() : Collections.singletonList(aText));
  }

  public au(s aExpression) {
    this(aExpression == null ? Collections.emptyList() : Collections.singletonList(aExpression));
  }

  /**
   * @param aParts text parts ({@code String}s) and expressions (such as {@link s}), in document
   *               order.
   */
  public au(List<?> aParts) {
    fParts = Collections.unmodifiableList(new ArrayList<Object>(aParts));
  }

  public int aOQ() {
    return fParts.size();
  }

  public boolean LR(int aIndex) {
    return fParts.get(aIndex) instanceof String;
  }

  /**
   * @return text part {@code aIndex}, or null if that part is an expression.
   */
  public String tJ(int aIndex) {
    return fParts.get(aIndex) instanceof String text ? text : null;
  }

  /**
   * @return expression part {@code aIndex}, or null if that part is text.
   */
  public Object iQ(int aIndex) {
    Object part = fParts.get(aIndex);
    return part instanceof String ? null : part;
  }

  @Override
  public String toString() {
    return fParts.toString();
  }
}
