// Stand-in for the framework's fill style.
package com.luciad.view.lightspeed.k;

import java.awt.Color;

public final class H extends BaseStyle {

  private final Color fColor;

  private H(Builder aBuilder) {
    fColor = aBuilder.fColor;
  }

  public static Builder fEv() {
    return new Builder();
  }

  public Color getColor() {
    return fColor;
  }

  public static final class Builder {

    private Color fColor = Color.WHITE;

    private Builder() {
    }

    public Builder bH(Color aColor) {
      fColor = aColor;
      return this;
    }

    /**
     * This stub ignores the value, unlike the framework's builder, which applies it to the built
     * style.
     */
    public Builder aT(float aValue) {
      return this;
    }

    public H fEA() {
      return new H(this);
    }
  }
}
