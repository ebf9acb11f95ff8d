package com.luciad.aixmviewer.shape;

import com.luciad.util.ILcdFilter;
import com.luciad.view.ILcdLayer;

/**
 * {@link ILcdFilter} that returns true if the model of the given layer is bounded and geo-referenced.
 */
public class GeoReferencedFilter implements ILcdFilter {

  /**
   * Holds no state, so one shared instance serves all callers.
   */
  public static final GeoReferencedFilter INSTANCE = new GeoReferencedFilter();

  public boolean accept(Object obj) {
    if (obj instanceof ILcdLayer) {
      ILcdLayer layer = (ILcdLayer) obj;
      // The && short-circuits, so bounds are computed only for models whose reference passes the
      // first check.
      return layer.getModel().getModelReference() instanceof com.luciad.reference.a &&
             !ModelBounds.isEmptyModel(layer.getModel());
    }
    return false;
  }
}
