package com.luciad.aixmviewer.frontend;

import java.awt.Rectangle;

/**
 * Implementations of this interface provide a view-independent way to get necessary coordinates for Rectangles.
 */
interface RectangleMetrics {

  /**
   * Start along one axis. getExtent gives the size along that same axis.
   */
  int getOrigin(Rectangle aRect);

  int getExtent(Rectangle aRect);

}
