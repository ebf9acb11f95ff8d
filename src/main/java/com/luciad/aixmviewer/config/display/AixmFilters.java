package com.luciad.aixmviewer.config.display;

import com.luciad.format.aixm51.model.g;
import com.luciad.view.s;
import com.luciad.view.t;

public class AixmFilters {

  /**
   * Decides only by the type of the feature's model descriptor.
   */
  public boolean isAixmFeature(s aFeature) {
    return aFeature.getModel().getModelDescriptor() instanceof g;
  }

  /**
   * Stricter than isAixmFeature, because the object must also be a t.
   */
  public boolean isAixmLayerFeature(s aFeature) {
    return aFeature instanceof t &&
            isAixmFeature(aFeature);
  }


}
