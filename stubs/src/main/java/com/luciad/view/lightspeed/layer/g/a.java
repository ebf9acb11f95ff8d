// Stand-in for the framework's shape-layer builder.
package com.luciad.view.lightspeed.layer.g;

import com.luciad.model.m;
import com.luciad.view.lightspeed.layer.A;

public class a {

  private m fModel;

  private a() {
  }

  /**
   * A new builder.
   */
  public static a fBF() {
    return new a();
  }

  /**
   * Sets the model of the layer.
   */
  public a ix(m aModel) {
    fModel = aModel;
    return this;
  }

  /**
   * The layer of the model, labelled with the model's display name.
   */
  public A awj() {
    if (fModel == null) {
      throw new IllegalStateException("No model given");
    }
    return new A(fModel, fModel.getModelDescriptor().getDisplayName(), null);
  }
}
