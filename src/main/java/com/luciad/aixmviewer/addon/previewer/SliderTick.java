/*
 * A rectangle of fixed size TICK_WIDTH by TICK_HEIGHT that carries one time. TimelinePanel fills
 * it during paintComponent and hit-tests it for tooltips.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.UIManager;

/**
 * Tick mark on the timeline slider for one time of an AIXM time slice; its x
 * position is recomputed whenever the timeline is painted.
 */
class SliderTick extends Rectangle {
  static final int TICK_WIDTH = 2;

  static final int TICK_OFFSET = 16;

  static final int TICK_SPACING = 2;

  static final int TICK_HEIGHT = 12;

  /**
   * Falls back to gray when the look and feel defines no Slider.tickColor.
   */
  static final Color TICK_COLOR = UIManager.getDefaults().getColor("Slider.tickColor") != null ?
                                  UIManager.getDefaults().getColor("Slider.tickColor") :
                                  Color.GRAY;

  private final Long time;

  public SliderTick(int x, int y, Long time) {
    super(x, y, TICK_WIDTH, TICK_HEIGHT);
    this.time = time;
  }

  public Long getTime() {
    return time;
  }

  /**
   * Only x changes; y and the fixed size stay as constructed.
   */
  public void setTickX(int x) {
    this.setBounds(x, y, width, height);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Rectangle equality compares bounds, so the same time at different positions is not equal.
    if (!super.equals(o)) return false;

    SliderTick that = (SliderTick) o;

    if (time != null ? !time.equals(that.time) : that.time != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines Rectangle's hash with the time, to match equals.
    int result = super.hashCode();
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }
}
