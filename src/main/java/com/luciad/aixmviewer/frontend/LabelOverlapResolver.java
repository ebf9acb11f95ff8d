package com.luciad.aixmviewer.frontend;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility class for positioning labels correctly vis a vis each other.
 */
public class LabelOverlapResolver implements ObstacleSink {

  /**
   * Marks an axis with no room on either side. Because Math.abs(Integer.MAX_VALUE) stays at the
   * maximum, any real shift compares as smaller.
   */
  private static final int NO_LIMIT = Integer.MAX_VALUE;
  /**
   * Pixels kept between the label and an obstacle, or between the label and the canvas edge.
   */
  private static final int GAP = 10;

  private List<Rectangle> obstacles = new ArrayList<Rectangle>();

  /**
   * Position the label such that it does not intersect with the bounds and obstacles.
   * @param aFixed A rectangle to avoid.
   * @param aBounds Bounds of the canvas.
   * @param aLabel Rectangle position and size of the label.
   */
  public void placeLabel(Rectangle aFixed, Rectangle aBounds, Rectangle aLabel) {
    // Clamp first, so the overlap tests start from a position inside the canvas.
    clampInside(aBounds, aLabel);
    // Obstacles are handled in list order, each against the label position left by the earlier
    // shifts.
    for (Rectangle obstacle : obstacles) {
      avoidIfIntersecting(aBounds, aLabel, obstacle);
    }
    // A null or zero-size fixed rectangle is skipped. A real one is checked after all obstacles.
    if (aFixed != null && aFixed.width > 0 && aFixed.height > 0) {
      avoidIfIntersecting(aBounds, aLabel, aFixed);
    }
    // Clamped again because a shift can push the label past an edge.
    clampInside(aBounds, aLabel);
  }

  private void avoidIfIntersecting(Rectangle aBounds, Rectangle aLabel, Rectangle aObstacle) {
    if (aObstacle.intersects(aLabel)) {
      moveOutOfOverlap(aBounds, aLabel, aObstacle);
    }
  }

  private void moveOutOfOverlap(Rectangle aBounds, Rectangle aLabel, Rectangle aObstacle) {
    int horizontal = computeShift(aBounds, aLabel, aObstacle, Orientation.HORIZONTAL);
    int vertical = computeShift(aBounds, aLabel, aObstacle, Orientation.VERTICAL);

    // An axis that reports NO_LIMIT is never used. The other axis is applied without checking the
    // remaining obstacles.
    if (horizontal == NO_LIMIT || vertical == NO_LIMIT) {
      if (horizontal != NO_LIMIT) {
        aLabel.translate(horizontal, 0);
      }
      else if (vertical != NO_LIMIT) {
        aLabel.translate(0, vertical);
      }
      //If neither shift is possible, the label is left where it is
    } else {
      //Find out which option would move the label less but would not create overlaps while moving

      boolean horizontalFree = isHorizontalShiftFree(obstacles, aLabel, aObstacle, horizontal);
      boolean verticalFree = isVerticalShiftFree(obstacles, aLabel, aObstacle, vertical);

      // If neither shift is free of other obstacles, the label stays where it is.
      if (!horizontalFree && verticalFree) {
        aLabel.translate(0, vertical);
      }
      else if (!verticalFree && horizontalFree) {
        aLabel.translate(horizontal, 0);
      }
      else if (verticalFree && horizontalFree) {
        // On a tie the vertical shift wins.
        if (Math.abs(horizontal) < Math.abs(vertical)) {
          aLabel.translate(horizontal, 0);
        }
        else {
          aLabel.translate(0, vertical);
        }
      }
    }
  }

  /**
   * Finds out whether shifting such that y = label.y + aShift will generate no overlaps with other obstacles.
   */
  private boolean isVerticalShiftFree(List<Rectangle> aObstacles, Rectangle aLabel, Rectangle aIgnore, int aShift) {
    // Works on a copy so the probe never moves the real label.
    Rectangle labelCopy = new Rectangle(aLabel);
    labelCopy.translate(0, aShift);
    boolean free = true;

    for (Rectangle obstacle : aObstacles) {
      // Compared by identity, so only the obstacle being escaped is skipped.
      if (obstacle != aIgnore) {
        if (obstacle.intersects(labelCopy)) {
          free = false;
        }
      }
    }
    return free;
  }

  /**
   * Finds out whether shifting such that x = label.x + aShift will generate no overlaps with other obstacles.
   */
  private boolean isHorizontalShiftFree(List<Rectangle> aObstacles, Rectangle aLabel, Rectangle aIgnore, int aShift) {
    Rectangle labelCopy = new Rectangle(aLabel);
    labelCopy.translate(aShift, 0);
    boolean free = true;

    for (Rectangle obstacle : aObstacles) {
      if (obstacle != aIgnore) {
        if (obstacle.intersects(labelCopy)) {
          free = false;
        }
      }
    }
    return free;
  }

  /**
   * Returns the signed shift along one axis that puts the label GAP beyond the obstacle's far edge
   * (positive) or before its near edge (negative). The smaller magnitude wins, and NO_LIMIT comes
   * back if neither side is strictly larger than the label. Example: bounds 500, obstacle at 100
   * with size 50, label at 120 with size 40. After: 100+50+10-120 = 40. Before: 100-120-40-10 =
   * -70. Result: 40.
   */
  private int computeShift(Rectangle aBounds, Rectangle aLabel, Rectangle aObstacle, RectangleMetrics aMetrics) {
    int availableSpaceAfter = aMetrics.getExtent(aBounds) - (aMetrics.getOrigin(aObstacle) + aMetrics.getExtent(aObstacle));
    int availableSpaceBefore = aMetrics.getOrigin(aObstacle);
    int shiftAfter = NO_LIMIT;
    int shiftBefore = NO_LIMIT;

    if (availableSpaceAfter > aMetrics.getExtent(aLabel)) {
      shiftAfter = aMetrics.getOrigin(aObstacle) + aMetrics.getExtent(aObstacle) + GAP - aMetrics.getOrigin(aLabel);
    }
    if (availableSpaceBefore > aMetrics.getExtent(aLabel)) {
      shiftBefore = aMetrics.getOrigin(aObstacle) - aMetrics.getOrigin(aLabel) - aMetrics.getExtent(aLabel) - GAP;
    }

    return Math.abs(shiftAfter) < Math.abs(shiftBefore) ? shiftAfter : shiftBefore;
  }

  /**
   * Uses only the width and height of the bounds, so the canvas is taken to start at 0,0. Example:
   * width 500, label at x 480 with width 40 moves to x 450. A label wider than the canvas lands at
   * x GAP.
   */
  private void clampInside(Rectangle aBounds, Rectangle aLabel) {
    if (aLabel.x + aLabel.width > aBounds.width) {
      aLabel.x = aBounds.width - aLabel.width - GAP;
    }
    if (aLabel.x < 0) {
      aLabel.x = GAP;
    }
    if (aLabel.y + aLabel.height > aBounds.height) {
      aLabel.y = aBounds.height - aLabel.height - GAP;
    }
    if (aLabel.y < 0) {
      aLabel.y = GAP;
    }
  }

  @Override
  public void setObstacles(Collection<Rectangle> aObstacles) {
    // The collection is copied into this list, but the Rectangle objects themselves are shared
    // with the caller.
    obstacles.clear();
    obstacles.addAll(aObstacles);
  }

}
