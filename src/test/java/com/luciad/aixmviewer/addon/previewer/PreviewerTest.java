/*
 * Exercises the previewer's timeline and step buttons on the AIXM sample. Ticks are found by
 * painting the timeline and scanning one pixel row for the tick colour. Dragging the slider sets
 * the preview date in proportion between the first and the last slice time. The step buttons walk
 * through the slice times and stop at both ends, and playing disables the step buttons and the
 * slider. Removing AIXM layers removes their ticks and steps. Each test starts a viewer, and
 * tearDown disposes it.
 */
package com.luciad.aixmviewer.addon.previewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.lucy.addons.previewer.TLcyPreviewAddOn;
import com.luciad.lucy.d;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PreviewerTest {

  /**
   * The begin and end times of the sample's time slices, open ends left out.
   */
  private static final List<String> SAMPLE_TIMES = List.of("2024-01-01T00:00:00Z", "2024-02-01T00:00:00Z", "2024-03-01T06:00:00Z",
                                                           "2024-03-15T18:00:00Z", "2024-12-31T23:59:59Z");

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  /**
   * Epoch milliseconds of an ISO-8601 instant; Instant.parse throws on any other form.
   */
  private static long time(String aTime) {
    return Instant.parse(aTime).toEpochMilli();
  }

  private static <T extends java.awt.Component> T find(d aEnv, Class<T> aClass) {
    return Viewers.find(Viewers.mainFrame(aEnv).getContentPane(), aClass, aComponent -> true).get(0);
  }

  /**
   * A left-button event at the given point of the slider, with one click and no popup trigger.
   */
  private static MouseEvent mouse(JSlider aSlider, int aID, int aX, int aY) {
    return new MouseEvent(aSlider, aID, 0, InputEvent.BUTTON1_DOWN_MASK, aX, aY, 1, false, MouseEvent.BUTTON1);
  }

  @Test
  void theTimelineShowsATickWithItsTimeAtEverySliceTimeAndDraggingTheSliderSetsTheDate() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    TLcyPreviewAddOn addOn = (TLcyPreviewAddOn) env.O(TLcyPreviewAddOn.class);
    TimelinePanel timeline = find(env, TimelinePanel.class);
    JSlider slider = find(env, TimelineSlider.class);
    Set<String> tooltips = new TreeSet<>();
    List<String> away = new ArrayList<>();
    Viewers.onEventThread(() -> {
      BufferedImage image = new BufferedImage(timeline.getWidth(), timeline.getHeight(), BufferedImage.TYPE_INT_RGB);
      timeline.paint(image.getGraphics());
      for (int x = 0; x < image.getWidth(); x++) {
        // Each column of row 1 painted in exactly the tick colour asks the slider for its tooltip
        // at that x; the set merges the repeats from adjacent columns of one tick.
        if (image.getRGB(x, 1) == SliderTick.TICK_COLOR.getRGB()) {
          tooltips.add(slider.getToolTipText(mouse(slider, MouseEvent.MOUSE_MOVED, x, 1)));
        }
      }
      // The middle of the timeline lies on no tick, so its tooltip is expected to be null.
      away.add(slider.getToolTipText(mouse(slider, MouseEvent.MOUSE_MOVED, timeline.getWidth() / 2, 1)));
    });
    // Every slice time, formatted with the format env.cuH() returns, must appear as exactly one
    // tooltip.
    assertEquals(SAMPLE_TIMES.stream().map(t -> env.cuH().format(new Date(time(t)))).collect(Collectors.toCollection(TreeSet::new)), tooltips);
    assertNull(away.get(0));
    // The preview date starts at the earliest slice time.
    assertEquals(time(SAMPLE_TIMES.get(0)), addOn.getDate().getTime());

    Viewers.onEventThread(() -> {
      // the thumb starts on the begin date's tick
      int from = timeline.ticks.stream().filter(aTick -> aTick.getTime() == time(SAMPLE_TIMES.get(0))).findFirst().get().x + 1;
      int y = slider.getHeight() / 2;
      slider.dispatchEvent(mouse(slider, MouseEvent.MOUSE_PRESSED, from, y));
      // Drags the thumb 300 pixels to the right; only the resulting value is checked, not a fixed
      // date.
      slider.dispatchEvent(mouse(slider, MouseEvent.MOUSE_DRAGGED, from + 300, y));
      slider.dispatchEvent(mouse(slider, MouseEvent.MOUSE_RELEASED, from + 300, y));
    });
    long begin = time(SAMPLE_TIMES.get(0));
    long span = time(SAMPLE_TIMES.get(4)) - begin;
    assertTrue(slider.getValue() > 0);
    // Slider values from 0 to 10000 map onto begin..end: the date is begin plus value/10000 of the
    // span, truncated to a long, so a value of 5000 gives the midpoint.
    assertEquals(begin + (long) (slider.getValue() / 10000.0 * span), addOn.getDate().getTime());
  }

  @Test
  void theStepButtonsMoveToTheNeighbouringTimeWithinTheBeginAndEndDatesAndAreDisabledWhilePlaying() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    TLcyPreviewAddOn addOn = (TLcyPreviewAddOn) env.O(TLcyPreviewAddOn.class);
    NavigationPanel navigation = find(env, NavigationPanel.class);
    List<JButton> steps = Viewers.find(navigation, JButton.class, aButton -> true);
    JButton play = Viewers.find(Viewers.mainFrame(env).getContentPane(), JButton.class, aButton -> "Play".equals(aButton.getText())).get(0);
    List<Long> dates = new ArrayList<>();
    List<Boolean> enabled = new ArrayList<>();
    Viewers.onEventThread(() -> {
      for (int i = 0; i < 10; i++) {
        // Five clicks on the second button and then five on the first; the expected dates show
        // that the second steps forward and the first steps back.
        steps.get(i < 5 ? 1 : 0).doClick();
        dates.add(addOn.getDate().getTime());
      }
      play.doClick();
      // Records bZM() == 1 and whether both step buttons and the slider are enabled, once after
      // starting play and once after stopping it.
      enabled.addAll(List.of(addOn.bZM() == 1, steps.get(0).isEnabled(), steps.get(1).isEnabled(), find(env, TimelineSlider.class).isEnabled()));
      play.doClick();
      enabled.addAll(List.of(addOn.bZM() == 1, steps.get(0).isEnabled(), steps.get(1).isEnabled(), find(env, TimelineSlider.class).isEnabled()));
    });

    // the last time slice's open end lies past the end date, and no time lies before the begin date
    assertEquals(List.of(1, 2, 3, 4, 4, 3, 2, 1, 0, 0).stream().map(i -> time(SAMPLE_TIMES.get(i))).collect(Collectors.toList()), dates);
    // While playing, both step buttons and the slider are disabled; after the second Play click
    // all three are enabled again.
    assertEquals(List.of(true, false, false, false, false, true, true, true), enabled);
  }

  @Test
  void removingAixmLayersDropsTheirTicksAndSteps() throws Exception {
    d env = Viewers.start(Viewers.AIXM_SAMPLE);
    TimelinePanel timeline = find(env, TimelinePanel.class);
    NavigationPanel navigation = find(env, NavigationPanel.class);
    List<Set<Long>> ticks = new ArrayList<>();
    Viewers.onEventThread(() -> {
      // Removing Airspace keeps the ticks of the remaining layers, and removing the sample's group
      // leaves no ticks at all.
      Viewers.view(env).removeLayer(Viewers.layer(env, "Airspace"));
      ticks.add(timeline.ticks.stream().map(SliderTick::getTime).collect(Collectors.toSet()));
      ticks.add(new TreeSet<>(navigation.times));
      Viewers.view(env).removeLayer(Viewers.layer(env, "aixm51-sample.xml"));
      ticks.add(timeline.ticks.stream().map(SliderTick::getTime).collect(Collectors.toSet()));
    });

    // Three slice times remain, plus a tick at Long.MAX_VALUE, and the navigation panel's times
    // are the same set.
    assertEquals(Set.of(time(SAMPLE_TIMES.get(0)), time(SAMPLE_TIMES.get(2)), time(SAMPLE_TIMES.get(3)), Long.MAX_VALUE), ticks.get(0));
    assertEquals(ticks.get(0), ticks.get(1));
    assertTrue(ticks.get(2).isEmpty());
  }
}
