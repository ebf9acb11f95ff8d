/*
 * Measures rectangles along one axis: HORIZONTAL reads x and width and VERTICAL reads y and
 * height, so the same overlap code serves either axis.
 */
package com.luciad.aixmviewer.frontend;

import java.awt.Rectangle;

/**
 * The two axes along which {@link LabelOverlapResolver} measures rectangles.
 */
enum Orientation implements RectangleMetrics {

  HORIZONTAL {
    public int getOrigin(Rectangle aRect) {
      return aRect.x;
    }

    public int getExtent(Rectangle aRect) {
      return aRect.width;
    }
  },

  VERTICAL {
    public int getOrigin(Rectangle aRect) {
      return aRect.y;
    }

    public int getExtent(Rectangle aRect) {
      return aRect.height;
    }
  }
}
