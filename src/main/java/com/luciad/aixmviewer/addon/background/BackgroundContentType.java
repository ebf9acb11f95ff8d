/*
 * Kinds of content a background layer reports; the top group uses EMPTY.
 */
package com.luciad.aixmviewer.addon.background;

public enum BackgroundContentType {
  POINT, LINE, POLYGON, MIXED_VECTOR, RASTER, EMPTY
}
