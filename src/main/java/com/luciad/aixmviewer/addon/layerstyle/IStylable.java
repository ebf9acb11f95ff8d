package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.ogc.sld.b.U;

/**
 * Interface for stylable objects.
 *
 */
public interface IStylable {

  /**
   * Creates a clone of the {@link U} associated with this object.
   */
  U createStyleClone();

  /**
   * Sets a new style on this object.
   *
   * @param aSLDStyle the style to be set on this object.
   */
  void setStyle( U aSLDStyle );

  /**
   * Resets this object to the default style.
   */
  void resetStyling();
}
