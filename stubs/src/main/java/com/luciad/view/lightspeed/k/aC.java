// Stand-in for the framework's text style; the callers only build the default one.
package com.luciad.view.lightspeed.k;

public final class aC extends BaseStyle {

  private aC() {
  }

  public static Builder fGa() {
    return new Builder();
  }

  public static final class Builder {

    private Builder() {
    }

    public aC fGe() {
      return new aC();
    }
  }
}
