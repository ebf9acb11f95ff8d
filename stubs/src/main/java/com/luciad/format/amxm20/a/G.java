// Stand-in for the framework's AMXM 2.0 model: a vector model of AMXM features (lon/lat).
package com.luciad.format.amxm20.a;

import com.luciad.model.VectorModel;

public class G extends VectorModel {

  /**
   * An empty model without a descriptor yet.
   */
  public G() {
    this(null);
  }

  public G(es aModelDescriptor) {
    super(aModelDescriptor, com.luciad.reference.a.WGS84);
  }

  /**
   * Sets the model descriptor.
   */
  public void a(es aModelDescriptor) {
    setModelDescriptor(aModelDescriptor);
  }
}
