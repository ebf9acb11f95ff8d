// Stand-in for the framework's fill style.
package com.luciad.view.lightspeed.k;

import java.awt.Color;

public final class H extends BaseStyle {

  private final Color fColor;
  private final float fAT;

  private H(Builder aBuilder) {
    fColor = aBuilder.fColor;
    fAT = aBuilder.fAT;
  }

  public static Builder fEv() {
    return new Builder();
  }

  public Color getColor() {
    return fColor;
  }

  /**
   * The value set with the builder's {@code aT} (1 if not set).
   */
  public float getAT() {
    return fAT;
  }

  public static final class Builder {

    private Color fColor = Color.WHITE;
    private float fAT = 1f;

    private Builder() {
    }

    public Builder bH(Color aColor) {
      fColor = aColor;
      return this;
    }

    public Builder aT(float aValue) {
      fAT = aValue;
      return this;
    }

    public H fEA() {
      return new H(this);
    }
  }
}
