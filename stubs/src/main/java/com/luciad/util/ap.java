// Stand-in for the framework's colour map: colours at levels within an interval.
package com.luciad.util;

import java.awt.Color;

public class ap {

  private final Color[] fColors;

  /**
   * @param aInterval the interval the levels lie in
   * @param aLevels   the levels, ascending
   * @param aColors   the colour of each level
   */
  public ap(aC aInterval, double[] aLevels, Color[] aColors) {
    if (aLevels.length != aColors.length) {
      throw new IllegalArgumentException(aLevels.length + " levels but " + aColors.length + " colours");
    }
    for (double level : aLevels) {
      if (!aInterval.contains(level)) {
        throw new IllegalArgumentException("Level " + level + " lies outside the interval");
      }
    }
    fColors = aColors.clone();
  }

  /**
   * The colour of entry {@code aIndex}.
   */
  public Color gQ(int aIndex) {
    return fColors[aIndex];
  }

  public void setColor(int aIndex, Color aColor) {
    fColors[aIndex] = aColor;
  }
}
