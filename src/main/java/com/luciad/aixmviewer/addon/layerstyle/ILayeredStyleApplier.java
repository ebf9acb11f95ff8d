package com.luciad.aixmviewer.addon.layerstyle;

/**
 * Applies an {@link IGeometryLayerStyle} on all layers currently in view.
 *
 */
public interface ILayeredStyleApplier {

  /**
   * Applies the given style to all layers that match the naming of {@link #getDisplayNameOfApplicableLayers()}.
   *
   * @param aStyle the style to be applied.
   */
  void applyToAllLayers( IGeometryLayerStyle aStyle );

  /**
   * Returns the name of the layers the style should be applied to.
   */
  String getDisplayNameOfApplicableLayers();
}
