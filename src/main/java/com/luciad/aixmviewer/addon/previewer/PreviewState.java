package com.luciad.aixmviewer.addon.previewer;

import com.luciad.lucy.addons.previewer.TLcyPreviewAddOn;
import com.luciad.lucy.map.e_2;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.util.am;
import com.luciad.util.an;
import com.luciad.view.A;
import com.luciad.view.s;

import java.util.HashMap;
import java.util.SortedSet;

/**
 * <p/>
 * Maintains shared state about the models being previewed: the map component
 * and, per model, the sorted set of its time slice begin and end times.
 */
class PreviewState implements com.luciad.util.q {
  private an changeSupport = new an();

  e_2<? extends A, ? extends s> mapComponent;

  /**
   * Per model, the begin and end times of its AIXM time slices in ascending order.
   */
  HashMap<com.luciad.model.m, SortedSet<Long>> modelTimes = new HashMap<com.luciad.model.m, SortedSet<Long>>();

  public PreviewState(TLcyPreviewAddOn aAddon, com.luciad.lucy.d aLucy) {
    // Model add and remove events from the previewer update modelTimes through this tracker.
    aAddon.a(new ModelTimeTracker(this));  // time model tracker listener
    M mapManager = (M) aLucy.R(
            M.class);
    // This listener sets the map component that ModelTimeTracker reads, so it must be set before
    // any previewer event arrives.
    mapManager.a(new MapManagerListener(this), true);
  }

  /**
   * Returns the live map rather than a copy, so callers see later updates.
   */
  HashMap<com.luciad.model.m, SortedSet<Long>> getModelTimes() {
    return modelTimes;
  }

  public void removeChangeListener(com.luciad.util.p aChangeListener) {
    changeSupport.removeChangeListener(aChangeListener);
  }

  public void addChangeListener(com.luciad.util.p aChangeListener) {
    changeSupport.addChangeListener(aChangeListener);
  }

  final void fireChanged() {
    changeSupport.b(new am(this));
  }
}
