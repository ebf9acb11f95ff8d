// Stand-in for the framework's time previewer add-on: it covers the time span of the AIXM data on
// the map, keeps the current date and the play state, and puts its on-map components below the map.
package com.luciad.lucy.addons.previewer;

import com.luciad.format.aixm51.model.a.e;
import com.luciad.format.aixm51.model.a.n;
import com.luciad.format.aixm51.model.g;
import com.luciad.internal.lucy.frontend.mapcentric.previewer.TLinPreviewerOnMapCustomizerFactory;
import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.d;
import com.luciad.lucy.map.S;
import com.luciad.lucy.map.f;
import com.luciad.model.m;
import com.luciad.shape.Q;
import com.luciad.view.aC;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.w;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The begin and end dates are the earliest and latest known begin or end time of the time slices of
 * the AIXM models on the map (open ends left out); the timeline covers the same span. Playing moves
 * the date from the begin to the end date in {@code playDuration} milliseconds, a step every
 * {@code frameDelay} milliseconds. What the date does to the map is left out.
 */
public class TLcyPreviewAddOn extends ALcyPreferencesAddOn {

  public static final int PAUSED = 0;
  public static final int PLAYING = 1;

  private final List<a> fListeners = new CopyOnWriteArrayList<>();
  private final PropertyChangeSupport fPropertyChangeSupport = new PropertyChangeSupport(this);
  private final List<k_2> fViews = new ArrayList<>();
  private final w fLayeredListener = this::layeredStateChanged;
  private final f fMapListener = new f() {
    public void mapManagerChanged(S aEvent) {
      if (aEvent.bsn() == 0) {
        k_2 view = (k_2) aEvent.getMapComponent().cJa();
        fViews.add(view);
        view.a(fLayeredListener);
      }
    }
  };
  private Date fBeginDate = new Date();
  private Date fEndDate = fBeginDate;
  private Date fDate = fBeginDate;
  private int fStatus = PAUSED;
  private int fPlayDuration;
  private Timer fTimer;

  public TLcyPreviewAddOn() {
    super("com.luciad.lucy.addons.previewer.TLcyPreviewAddOn.", "TLcyPreviewAddOn.");
  }

  /**
   * Reads the settings, follows the maps, and puts the play/pause button and the components that
   * the configured factory makes for the configured ids below the map.
   */
  public void plugInto(d aLucyEnv) {
    super.plugInto(aLucyEnv);
    fPlayDuration = Math.max(1, getPreferences().w(getShortPrefix() + "playDuration", 20000));
    fTimer = new Timer(Math.max(1, getPreferences().w(getShortPrefix() + "frameDelay", 100)), aEvent -> step());
    aLucyEnv.cuN().a(fMapListener, true);

    String factoryClass = getPreferences().aq(getShortPrefix() + "onMapCustomizerFactory",
                                              TLinPreviewerOnMapCustomizerFactory.class.getName());
    TLinPreviewerOnMapCustomizerFactory factory;
    try {
      factory = (TLinPreviewerOnMapCustomizerFactory) Class.forName(factoryClass).getConstructor().newInstance();
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException("Could not create the previewer's customizer factory " + factoryClass, ex);
    }
    factory.setUp(this, aLucyEnv);
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(createPlayPauseButton());
    for (String id : getPreferences().aq(getShortPrefix() + "onMapComponentIDs", "").split(",")) {
      Component component = id.isBlank() ? null : factory.createOnMapComponent(Integer.parseInt(id.trim()), panel);
      if (component != null) {
        panel.add(component);
      }
    }
    aLucyEnv.addMainWindowComponent(panel, BorderLayout.SOUTH);
  }

  public void unplugFrom(d aLucyEnv) {
    eEf();
    aLucyEnv.cuN().b(fMapListener);
    super.unplugFrom(aLucyEnv);
  }

  private JButton createPlayPauseButton() {
    JButton button = new JButton("Play");
    button.addActionListener(aEvent -> {
      if (bZM() == PLAYING) {
        eEf();
      } else {
        run();
      }
    });
    addPropertyChangeListener(aEvent -> button.setText(bZM() == PLAYING ? "Pause" : "Play"));
    return button;
  }

  public void a(a aListener) {
    fListeners.add(aListener);
  }

  public void b(a aListener) {
    fListeners.remove(aListener);
  }

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.removePropertyChangeListener(aListener);
  }

  public Date getDate() {
    return fDate;
  }

  /**
   * Sets the current date and fires "date".
   */
  public void setDate(Date aDate) {
    Date old = fDate;
    fDate = aDate;
    fPropertyChangeSupport.firePropertyChange("date", old, aDate);
  }

  public Date getBeginDate() {
    return fBeginDate;
  }

  public Date getEndDate() {
    return fEndDate;
  }

  /**
   * The start of the timeline.
   */
  public Date eEd() {
    return fBeginDate;
  }

  /**
   * The end of the timeline.
   */
  public Date eEe() {
    return fEndDate;
  }

  /**
   * The status: {@link #PLAYING} or {@link #PAUSED}.
   */
  public int bZM() {
    return fStatus;
  }

  /**
   * Starts or resumes playing; from the begin date when the date is at or past the end date.
   */
  public void run() {
    if (fStatus == PLAYING) {
      return;
    }
    if (fDate.getTime() >= fEndDate.getTime()) {
      setDate(fBeginDate);
    }
    setStatus(PLAYING);
    fTimer.start();
  }

  /**
   * Pauses playing.
   */
  public void eEf() {
    if (fStatus == PLAYING) {
      fTimer.stop();
      setStatus(PAUSED);
    }
  }

  private void setStatus(int aStatus) {
    int old = fStatus;
    fStatus = aStatus;
    fPropertyChangeSupport.firePropertyChange("status", old, aStatus);
  }

  private void step() {
    long span = fEndDate.getTime() - fBeginDate.getTime();
    long next = fDate.getTime() + Math.max(1, span * fTimer.getDelay() / fPlayDuration);
    if (next >= fEndDate.getTime()) {
      setDate(fEndDate);
      eEf();
    } else {
      setDate(new Date(next));
    }
  }

  /**
   * A layer with an AIXM model was added (3) or removed (5): the span follows the AIXM models now on
   * the maps, then the previewer listeners hear of it.
   */
  private void layeredStateChanged(aC aEvent) {
    if ((aEvent.getID() == aC.LAYER_ADDED || aEvent.getID() == aC.LAYER_REMOVED) && isAixmModel(aEvent.getLayer().getModel())) {
      updateSpan();
      p event = new p(this, aEvent.getID() == aC.LAYER_ADDED ? p.MODELS_ADDED : p.MODELS_REMOVED);
      for (a listener : fListeners) {
        listener.a(event);
      }
    }
  }

  private static boolean isAixmModel(m aModel) {
    return aModel != null && aModel.getModelDescriptor() instanceof g;
  }

  /**
   * Spans the known times of the AIXM models on the maps; without any, the span stays. A date
   * outside the new span moves to its begin.
   */
  private void updateSpan() {
    long begin = Long.MAX_VALUE;
    long end = Long.MIN_VALUE;
    for (k_2 view : fViews) {
      for (int i = 0; i < view.ji(); i++) {
        m model = view.wl(i).getModel();
        if (!isAixmModel(model)) {
          continue;
        }
        try (com.luciad.util.b.c lock = com.luciad.util.b.b.mi(model)) {
          for (Enumeration elements = model.elements(); elements.hasMoreElements(); ) {
            Object element = elements.nextElement();
            for (n timeSlice : element instanceof e ? ((e) element).nn() : List.<n>of()) {
              Q bounds = timeSlice.getTimeBounds();
              for (long time : new long[]{bounds.getBeginTime(), bounds.getEndTime()}) {
                if (time != Long.MIN_VALUE && time != Long.MAX_VALUE) {
                  begin = Math.min(begin, time);
                  end = Math.max(end, time);
                }
              }
            }
          }
        }
      }
    }
    if (begin > end) {
      return;
    }
    Date oldBegin = fBeginDate;
    Date oldEnd = fEndDate;
    fBeginDate = new Date(begin);
    fEndDate = new Date(end);
    fPropertyChangeSupport.firePropertyChange("beginDate", oldBegin, fBeginDate);
    fPropertyChangeSupport.firePropertyChange("endDate", oldEnd, fEndDate);
    if (fDate.getTime() < begin || fDate.getTime() > end) {
      setDate(fBeginDate);
    }
  }
}
