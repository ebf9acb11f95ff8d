/*
 * Runnable that, when run, builds a D from the application and the composite customizer panel
 * factory and passes it to the application's a method.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.lucy.d;
import com.luciad.lucy.map.asynchronous.D;

/**
 * Hands the initialization of the styles to the application
 */
class AsyncStyleSetup
    implements Runnable {

  private final d application;
  /**
   * LayerStyleLoader fills this composite with area, line and point panel factories before it
   * creates this runnable.
   */
  private final CompositeLayerStyleCustomizerPanelFactory customizerPanelFactory;

  public AsyncStyleSetup(d aApplication, CompositeLayerStyleCustomizerPanelFactory aCustomizerPanelFactory) {
    application = aApplication;
    customizerPanelFactory = aCustomizerPanelFactory;
  }

  @Override
  public void run() {
    application.a( new D( application, customizerPanelFactory ) );
  }
}
