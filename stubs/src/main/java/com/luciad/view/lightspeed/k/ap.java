// Stand-in for the framework's raster style; the callers only build the default one.
package com.luciad.view.lightspeed.k;

public final class ap extends BaseStyle {

  private ap() {
  }

  public static Builder fFK() {
    return new Builder();
  }

  public static final class Builder {

    private Builder() {
    }

    public ap fFM() {
      return new ap();
    }
  }
}
