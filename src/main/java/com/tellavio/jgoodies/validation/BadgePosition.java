package com.tellavio.jgoodies.validation;

/**
 * Position of the validation badge
 */
public enum BadgePosition {

  /**
   * Corner of the component's inner border area where the warning icon is drawn.
   */
  TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
}
