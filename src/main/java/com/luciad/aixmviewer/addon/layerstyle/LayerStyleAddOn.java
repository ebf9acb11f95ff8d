/*
 * Creates the layer-style add-on with prefixes taken from its class. Plugging in builds a map
 * object from the application and hands it, with the add-on's preferences, to a LayerStyleLoader.
 * The loader runs on its own single-thread executor, so loading does not block the plugging
 * thread. Unplugging only delegates to the superclass.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.map.C;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LayerStyleAddOn extends ALcyPreferencesAddOn {

  /**
   * These folders and location keys are package-visible, so other classes in this package can
   * reach them.
   */
  static final String POINT_STYLES_DIRECTORY = "resources/lucy/layerstyle/pointstyles";
  static final String POINT_LOCATION_KEY = "LayerStyleAddOn.point.location";

  static final String LINE_STYLES_DIRECTORY = "resources/lucy/layerstyle/linestyles";
  static final String LINE_LOCATION_KEY = "LayerStyleAddOn.line.location";

  static final String AREA_STYLES_DIRECTORY = "resources/lucy/layerstyle/areastyles";
  static final String AREA_LOCATION_KEY = "LayerStyleAddOn.area.location";

  public LayerStyleAddOn() {
    super(com.luciad.lucy.util.d.getLongPrefix(LayerStyleAddOn.class), com.luciad.lucy.util.d.getShortPrefix(LayerStyleAddOn.class));
  }

  @Override
  public void plugInto(com.luciad.lucy.d aApplication) {
    super.plugInto(aApplication);
    C map = new C(aApplication);

    // The styles are loaded on a separate thread
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    executorService.execute(new LayerStyleLoader(getPreferences(), map, aApplication));
    // Shutting down right after submitting lets the queued loader finish, then ends the thread;
    // the executor accepts no more tasks.
    executorService.shutdown();
  }

  @Override
  public void unplugFrom(com.luciad.lucy.d aApplication) {
    super.unplugFrom(aApplication);
  }

}
