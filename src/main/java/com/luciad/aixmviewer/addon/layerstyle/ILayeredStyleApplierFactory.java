package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.view.u;

/**
 * Creates a {@link ILayeredStyleApplier} for the given {@link u} and {@link TLcdDataType}.
 *
 */
public interface ILayeredStyleApplierFactory {

  /**
   * Creates a {@link ILayeredStyleApplier} for the given {@link u} and {@link TLcdDataType}.
   *
   * @param aView     the view for which the applier must be created.
   * @param aDataType the datatype for which the applier must be created.
   */
  ILayeredStyleApplier createLayeredStyleApplier( u aView, TLcdDataType aDataType );
}
