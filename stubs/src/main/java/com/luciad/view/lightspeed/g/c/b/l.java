// Stand-in for the framework's label-text style: the text of a label made of property values.
package com.luciad.view.lightspeed.g.c.b;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.view.lightspeed.k.BaseStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class l extends BaseStyle {

  private final List<String> fExpressions;

  private l(List<String> aExpressions) {
    fExpressions = List.copyOf(aExpressions);
  }

  public static Builder fCP() {
    return new Builder();
  }

  /**
   * The label text of an object: the values of the expressions' properties, space separated
   * (an absent value gives an empty part); empty for an object that is no data object.
   */
  public String getText(Object aObject) {
    if (!(aObject instanceof ILcdDataObject)) {
      return "";
    }
    List<String> parts = new ArrayList<>();
    for (String expression : fExpressions) {
      parts.add(Objects.toString(((ILcdDataObject) aObject).getValue(expression), ""));
    }
    return String.join(" ", parts);
  }

  public static final class Builder {

    private final List<String> fExpressions = new ArrayList<>();

    private Builder() {
    }

    /**
     * Adds an expression: the name of a data-object property.
     */
    public Builder io(String aExpression) {
      fExpressions.add(aExpression);
      return this;
    }

    public l fCR() {
      return new l(fExpressions);
    }
  }
}
