// Stand-in for the framework's styler built from several styles, given in any order.
package com.luciad.view.lightspeed.k.c;

import com.luciad.view.lightspeed.k.BaseStyle;

import java.util.ArrayList;
import java.util.List;

public final class x implements r {

  private final List<BaseStyle> fStyles;

  private x(List<BaseStyle> aStyles) {
    fStyles = List.copyOf(aStyles);
  }

  public static Builder fHd() {
    return new Builder();
  }

  /**
   * The first of the styles that is of the given class, or null.
   */
  public <T extends BaseStyle> T getStyle(Class<T> aClass) {
    for (BaseStyle style : fStyles) {
      if (aClass.isInstance(style)) {
        return aClass.cast(style);
      }
    }
    return null;
  }

  public static final class Builder {

    private final List<BaseStyle> fStyles = new ArrayList<>();

    private Builder() {
    }

    public Builder h(BaseStyle... aStyles) {
      fStyles.addAll(List.of(aStyles));
      return this;
    }

    public x fHg() {
      return new x(fStyles);
    }
  }
}
