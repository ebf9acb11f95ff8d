/*
 * Keeps the per-model time sets in the shared PreviewState up to date on each previewer event. It
 * does not read models from the event. Instead it compares the models of wl(0) through wl(ji()-1)
 * with the keys of modelTimes: type 1 scans new AIXM models for times, and type 2 drops keys that
 * are no longer in the view. The state's change listeners are notified after every event. The map
 * component must already have been set by MapManagerListener, or the first event fails with a
 * NullPointerException.
 */
package com.luciad.aixmviewer.addon.previewer;

import com.luciad.shape.Q;
import com.luciad.view.lightspeed.k_2;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * <p/>
 * Maintains the times for each loaded AIXM 5.1 model. When models are added,
 * the begin and end times of their time slices are collected; when models are
 * removed, their times are dropped. Afterwards the PreviewState notifies its
 * change listeners.
 */

class ModelTimeTracker implements com.luciad.lucy.addons.previewer.a {
  final PreviewState state;

  ModelTimeTracker(PreviewState aState) {
    state = aState;
  }

  public void a(com.luciad.lucy.addons.previewer.p aModelPreviewerEvent) {
    k_2 lightspeedView = (k_2) state.mapComponent
            .cJa();
    if (aModelPreviewerEvent.getType() == 1) {
      for (com.luciad.model.m m : collectAddedModels(lightspeedView)) {
        collectTimes(m);
      }
    } else if (aModelPreviewerEvent.getType() == 2) {
      for (com.luciad.model.m m : collectRemovedModels(lightspeedView)) {
        state.modelTimes.remove(m);
      }
    }
    // This fires for every event type, including types other than 1 and 2, even when no times
    // changed.
    state.fireChanged();
  }

  private List<com.luciad.model.m> collectAddedModels(
          k_2 aLightspeedView) {
    List<com.luciad.model.m> models = new ArrayList<com.luciad.model.m>();
    for (int i = 0; i < aLightspeedView.ji(); i++) {
      com.luciad.model.m model = aLightspeedView.wl(i).getModel();
      // A model whose features yield no time slices never gets a key, so it is scanned again on
      // every later type 1 event.
      if (!state.modelTimes.containsKey(model) && isAixm51Model(model)) {
        models.add(model);
      }
    }
    return models;
  }

  private List<com.luciad.model.m> collectRemovedModels(
          k_2 aLightspeedView) {
    List<com.luciad.model.m> models = new ArrayList<com.luciad.model.m>();
    for (com.luciad.model.m model : state.modelTimes.keySet()) {
      Boolean modelRemoved = true;
      for (int i = 0; i < aLightspeedView.ji(); i++) {
        if (aLightspeedView.wl(i).getModel().equals(model)) {
          modelRemoved = false;
          break;
        }
      }
      if (modelRemoved) {
        models.add(model);
      }
    }
    return models;
  }

  private boolean isAixm51Model(com.luciad.model.m aModel) {
    return aModel.getModelDescriptor() instanceof com.luciad.format.aixm51.model.g;
  }

  private void collectTimes(com.luciad.model.m aModel) {
    // mj sits in the finally block so it is paired with mi even when enumerating the elements
    // throws.
    com.luciad.util.b.b.mi(aModel);
    try {
      for (Enumeration en = aModel.elements(); en.hasMoreElements(); ) {
        Object element = en.nextElement();
        // Elements that are not com.luciad.format.aixm51.model.a.e features contribute no times.
        if (element instanceof com.luciad.format.aixm51.model.a.e) {
          com.luciad.format.aixm51.model.a.e feature = (com.luciad.format.aixm51.model.a.e) element;
          addFeatureTimes(aModel, feature);
        }
      }
    } finally {
      com.luciad.util.b.b.mj(aModel);
    }
  }

  private void addFeatureTimes(com.luciad.model.m aModel,
                               com.luciad.format.aixm51.model.a.e aFeature) {
    for (Iterator i = aFeature.nn().iterator(); i.hasNext(); ) {
      com.luciad.format.aixm51.model.a.n timeSlice = (com.luciad.format.aixm51.model.a.n) i.next();
      Q timeInterval = timeSlice.getTimeBounds();
      addTimeRange(aModel, timeInterval);
    }
  }

  private void addTimeRange(com.luciad.model.m aModel,
                            Q aTimeInterval) {
    // The begin and end of each slice go into one sorted set per model, so shared boundaries
    // merge: slices [100,200] and [200,300] give {100,200,300}.
    if (!state.modelTimes.containsKey(aModel)) {
      state.modelTimes.put(aModel, new TreeSet<Long>());
    }
    SortedSet<Long> times = state.modelTimes.get(aModel);
    times.add(aTimeInterval.getBeginTime());
    times.add(aTimeInterval.getEndTime());
  }
}
