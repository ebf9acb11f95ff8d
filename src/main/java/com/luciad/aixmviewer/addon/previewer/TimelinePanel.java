/*
 * Timeline slider for the previewer that maps slider values 0 to 10000 linearly onto the add-on's
 * span from eEd() to eEe(). Moving the slider sets the add-on date through SliderChangeListener.
 * Add-on property changes and previewer events call refresh, which moves the slider back without
 * retriggering that listener. Tick marks for model times are painted in paintComponent and give
 * date tooltips in the format from cuH(), which DateFormatListener keeps current.
 */
package com.luciad.aixmviewer.addon.previewer;

import com.luciad.lucy.addons.previewer.TLcyPreviewAddOn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.beans.Customizer;
import java.text.Format;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.ToolTipManager;

class TimelinePanel extends JPanel implements Customizer {
  private static final int SLIDER_MAX = 10000;
  private static final int SLIDER_MIN = 0;
  private JSlider slider;
  TLcyPreviewAddOn addOn;
  /**
   * Package-visible so SliderChangeListener can detach it while it sets the date from the slider.
   */
  DateChangeListener addOnPropertyListener = new DateChangeListener(this);
  private PreviewerEventListener addOnEventListener = new PreviewerEventListener(this);
  private SliderChangeListener sliderChangeListener = new SliderChangeListener(this);
  /**
   * Filled by createTicks; each tick's x is recomputed on every paint.
   */
  Set<SliderTick> ticks = new HashSet<SliderTick>();
  private com.luciad.lucy.d lucy;
  private Format format;
  PreviewState state;

  public TimelinePanel(TLcyPreviewAddOn aAddOn, com.luciad.lucy.d aLucy, PreviewState aState) {
    lucy = aLucy;

    slider = new TimelineSlider(this, SLIDER_MIN, SLIDER_MAX);
    ToolTipManager.sharedInstance().registerComponent(slider);
    state = aState;
    state.addChangeListener(new TimelineTimesListener(this));

    format = aLucy.cuH();

    slider.setMinimum(SLIDER_MIN);
    slider.setMaximum(SLIDER_MAX);
    slider.addMouseListener(new SliderMouseAdapter(this));
    slider.addChangeListener(sliderChangeListener);
    setLayout(new BorderLayout());
    add(slider, BorderLayout.CENTER);

    lucy.addPropertyChangeListener(new DateFormatListener(this));

    // setAddOn comes last because refresh needs the slider and the listeners built above.
    setAddOn(aAddOn);
  }

  public void setEnabled(boolean aFlag) {
    super.setEnabled(aFlag);
    slider.setEnabled(aFlag);
  }

  final long getCurrentTime() {
    long start = addOn.eEd().getTime();
    long end = addOn.eEe().getTime();
    // Example: a value of 2500 with a start of 0 and an end of 10000 ms gives 0.25 * 10000 + 0 =
    // 2500 ms.
    return (long) ((slider.getValue() / (double) SLIDER_MAX) * (end - start)) + start;
  }

  private void updateSlider(long aTime) {
    long start = addOn.eEd().getTime();
    long totalRangeInMs = addOn.eEe().getTime() - start;
    // A zero span would divide by zero, so the slider goes to 0 instead.
    if (totalRangeInMs == 0) {
      slider.setValue(0);
    } else {
      // Example: start 1000, end 5000 and time 2000 give round(10000 * 1000 / 4000) = 2500.
      int value = Math.round((SLIDER_MAX) * ((float) (aTime - start) / totalRangeInMs));
      // Detaching stops this programmatic move from setting the add-on date back to the
      // slider-rounded time.
      slider.removeChangeListener(sliderChangeListener);
      slider.setValue(value);
      slider.addChangeListener(sliderChangeListener);
    }
  }

  public void setObject(Object aObject) {

    if (aObject != null && !(aObject instanceof TLcyPreviewAddOn)) {
      throw new IllegalArgumentException(
              "Only accepts TLcyPreviewAddOn instances");
    }
    setAddOn((TLcyPreviewAddOn) aObject);
  }

  private void setAddOn(TLcyPreviewAddOn aAddOn) {
    if (addOn != null) {
      // The property listener leaves the old add-on before the switch, so the old add-on's date
      // changes no longer refresh this panel.
      addOn.removePropertyChangeListener(addOnPropertyListener);
      addOn.b(addOnEventListener);
    }

    addOn = aAddOn;

    if (addOn != null) {
      addOn.addPropertyChangeListener(addOnPropertyListener);
      addOn.a(addOnEventListener);
      refresh();
    } else {
      // Without an add-on the slider is disabled, because getCurrentTime and updateSlider both
      // need the add-on.
      setEnabled(false);
    }
  }

  final void refresh() {
    if (addOn != null) {
      updateSlider(addOn.getDate().getTime());
      // The slider is disabled while bZM() returns 1.
      setEnabled(addOn.bZM() != 1);
    }
  }

  protected void paintComponent(Graphics aG) {

    super.paintComponent(aG);
    Graphics2D g2d = (Graphics2D) aG;
    Color oldColor = aG.getColor();
    for (SliderTick tick : ticks) {
      aG.setColor(SliderTick.TICK_COLOR);
      // x is recomputed here so the ticks follow the current width and span.
      tick.setTickX(timeToX(tick.getTime()));
      g2d.fillRoundRect(tick.x, tick.y, tick.width, tick.height, 1, 3);
    }
    // The previous color is restored so that later painting with the same Graphics is unaffected.
    aG.setColor(oldColor);
  }

  void createTicks(HashMap<com.luciad.model.m, SortedSet<Long>> modelTimes) {
    // Ticks are added to the existing set, which is not cleared here; a null map adds nothing.
    if (modelTimes != null) {
      for (com.luciad.model.m m : modelTimes.keySet()) {
        for (Long time : modelTimes.get(m)) {
          int y = getTickY();
          SliderTick tick = new SliderTick(0, y, time);  // true x stamped on paint
          ticks.add(tick);
        }
      }
    }
  }

  private int getTickY() {
    return -9;
  }

  private int timeToX(long aTime) {
    int thumbSize = 6;
    int boundOffset = 8;
    // Example: a width of 412 gives a range of 400, so a time a quarter of the way through the
    // span lands at 100 + 6 = 106.
    int range = getWidth() - 4 - boundOffset;
    long start = addOn.eEd().getTime();
    long totalSpanInMs = addOn.eEe().getTime() - start;
    double percentage = (aTime - start) / (double) totalSpanInMs;
    return (int) (range * percentage) + thumbSize;
  }

  String getTooltipText(MouseEvent aEvent) {
    for (SliderTick tick : ticks) {
      // Returns the first tick under the pointer in set iteration order, formatted with the
      // current format, or null when no tick is hit.
      if (tick.contains(aEvent.getX(), aEvent.getY())) {
        return format.format(new Date(tick.getTime()));
      }
    }
    return null;
  }

  public void updateDateFormat() {
    // Called by DateFormatListener so that tooltips pick up a changed cuH() format.
    format = lucy.cuH();
  }
}
