/*
 * Checks LabelOverlapResolver.placeLabel on a 500 by 500 canvas. The resolver moves the label
 * rectangle in place: it clamps the label inside the canvas, and it shifts the label off the fixed
 * rectangle by the smallest move that does not hit an obstacle.
 */
package com.luciad.aixmviewer.frontend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.util.List;

import org.junit.jupiter.api.Test;

class LabelOverlapResolverTest {

  private final Rectangle canvas = new Rectangle(0, 0, 500, 500);
  private final LabelOverlapResolver resolver = new LabelOverlapResolver();

  @Test
  void aLabelPastAnEdgeIsClampedInsideTheCanvas() {
    Rectangle label = new Rectangle(480, 20, 40, 20);
    resolver.placeLabel(null, canvas, label);
    // 480 + 40 passes 500, so x becomes 500 - 40 = 450.
    assertEquals(450, label.x);

    Rectangle wide = new Rectangle(0, 20, 600, 20);
    resolver.placeLabel(null, canvas, wide);
    assertEquals(10, wide.x);
  }

  @Test
  void aLabelOverTheFixedRectangleTakesTheSmallestShift() {
    Rectangle label = new Rectangle(120, 110, 40, 40);
    resolver.placeLabel(new Rectangle(100, 100, 50, 50), canvas, label);
    // The expected positions leave a 10 pixel gap from the fixed rectangle (100 to 150 on both
    // axes). The candidate moves are right 40 (x 160), down 50 (y 160), up 60 and left 70, so the
    // move to the right wins.
    assertEquals(new Rectangle(160, 110, 40, 40), label);
  }

  @Test
  void aShiftIntoAnotherObstacleIsNotTaken() {
    resolver.setObstacles(List.of(new Rectangle(165, 110, 20, 20)));
    Rectangle label = new Rectangle(120, 110, 40, 40);
    resolver.placeLabel(new Rectangle(100, 100, 50, 50), canvas, label);
    // The move right to x 160 would overlap the obstacle starting at x 165, so the next smallest
    // move, down to y 160, is taken.
    assertEquals(new Rectangle(120, 160, 40, 40), label);
  }
}
