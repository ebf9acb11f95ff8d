// Stand-in for the framework's styler that gives every object the same styles.
package com.luciad.view.lightspeed.k.c;

import com.luciad.view.lightspeed.k.BaseStyle;

import java.util.List;

public class C implements r {

  private List<BaseStyle> fStyles = List.of();

  public void setStyles(BaseStyle... aStyles) {
    fStyles = List.of(aStyles);
  }

  public List<BaseStyle> getStyles() {
    return fStyles;
  }
}
