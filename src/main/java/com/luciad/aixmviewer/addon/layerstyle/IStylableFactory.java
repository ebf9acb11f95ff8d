package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.view.s;

/**
 * Factory creating an {@link IStylable} from the provided {@link s}.
 *
 */
public interface IStylableFactory {

  /**
   * Creates a {@link IStylable} from the provided {@link s}
   *
   * @param aSpatialLayer the spatial layer associated to the stylable to be created
   */
  IStylable createStylableFromLayer( s aSpatialLayer );

}
