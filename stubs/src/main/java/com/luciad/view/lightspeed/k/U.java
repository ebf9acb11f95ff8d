// Stand-in for the framework's line style.
package com.luciad.view.lightspeed.k;

import java.awt.Color;

public final class U extends BaseStyle {

  private final Color fColor;

  private U(Builder aBuilder) {
    fColor = aBuilder.fColor;
  }

  public static Builder fEU() {
    return new Builder();
  }

  public Color getColor() {
    return fColor;
  }

  public static final class Builder {

    private Color fColor = Color.WHITE;

    private Builder() {
    }

    public Builder bP(Color aColor) {
      fColor = aColor;
      return this;
    }

    /**
     * This stub ignores the value, unlike the framework's builder, which applies it to the built
     * style.
     */
    public Builder ba(float aValue) {
      return this;
    }

    public U dVW() {
      return new U(this);
    }
  }
}
