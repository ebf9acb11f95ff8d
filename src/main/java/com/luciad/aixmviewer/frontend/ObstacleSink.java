package com.luciad.aixmviewer.frontend;

import java.awt.Rectangle;
import java.util.Collection;

/**
 * Registry for collections of rectangles that should be avoided when laying out labels.
 */
public interface ObstacleSink {

  /**
   * Set the obstacles that other components should avoid.
   * @param obstacles A collection of rectangles that should be avoided.
   */
  void setObstacles(Collection<Rectangle> obstacles);
}
