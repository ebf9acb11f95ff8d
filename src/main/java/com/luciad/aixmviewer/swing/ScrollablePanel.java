package com.luciad.aixmviewer.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public class ScrollablePanel extends JPanel implements Scrollable {

  public Dimension getPreferredScrollableViewportSize() {
    return getPreferredSize();
  }

  // scrolls so that the viewport snaps to the child component boundaries (4 pixel gaps)
  public int getScrollableUnitIncrement(Rectangle visibleRect,
                                        int orientation, int direction) {

    int v_startX = visibleRect.x;

    // Positive direction: steps right to the next component boundary.
    if (direction > 0) {
      int actualX = getInsets().left + 4;
      // View at or before the first gap: the step is inset + 4 + width of the first component + 4,
      // e.g. 0 + 4 + 100 + 4 = 108.
      if (actualX >= v_startX) {
        Component next = getComponent(0);
        return actualX + next.getWidth() + 4;
      }
      // Component widths are summed from the first component on.
      int i = 0;
      while (actualX <= v_startX) {
        Component next = getComponent(i++);
        actualX += next.getWidth() + 4;
      }
      return actualX - v_startX;
    } else {
      int actualX = getInsets().left + 4;
      int i = 0;
      while (true) {
        Component next = getComponent(i++);
        if ((actualX + next.getWidth() + 4) >= v_startX) {
          // The first measured component already reaches the view edge, so the step goes back to x
          // = 0.
          if (i <= 1) {
            return v_startX;
          } else {
            return v_startX - actualX;
          }
        }
        actualX += next.getWidth() + 4;
      }
    }
  }

  /**
   * Block scrolling uses the same boundary-snapping step; orientation is never consulted.
   */
  public int getScrollableBlockIncrement(Rectangle visibleRect,
                                         int orientation, int direction) {
    return getScrollableUnitIncrement(visibleRect, orientation, direction);
  }

  /**
   * The panel keeps its preferred width and scrolls horizontally, while its height follows the
   * viewport.
   */
  public boolean getScrollableTracksViewportWidth() {
    return false;
  }

  public boolean getScrollableTracksViewportHeight() {
    return true;
  }
}
