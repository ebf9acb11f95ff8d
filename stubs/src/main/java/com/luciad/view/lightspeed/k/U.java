// Stand-in for the framework's line style.
package com.luciad.view.lightspeed.k;

import java.awt.Color;

public final class U extends BaseStyle {

  private final Color fColor;
  private final float fBA;

  private U(Builder aBuilder) {
    fColor = aBuilder.fColor;
    fBA = aBuilder.fBA;
  }

  public static Builder fEU() {
    return new Builder();
  }

  public Color getColor() {
    return fColor;
  }

  /**
   * The value set with the builder's {@code ba} (1 if not set).
   */
  public float getBA() {
    return fBA;
  }

  public static final class Builder {

    private Color fColor = Color.WHITE;
    private float fBA = 1f;

    private Builder() {
    }

    public Builder bP(Color aColor) {
      fColor = aColor;
      return this;
    }

    public Builder ba(float aValue) {
      fBA = aValue;
      return this;
    }

    public U dVW() {
      return new U(this);
    }
  }
}
