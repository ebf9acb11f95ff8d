// Part of the framework stand-in: the user-interface manager of the environment.
package com.luciad.lucy.gui;

import com.luciad.lucy.d;
import com.luciad.lucy.gui.a.j;
import com.luciad.lucy.gui.a.k;
import com.luciad.lucy.gui.a.n;

public class UserInterfaceManager {

  private final ActionBarManager fActionBarManager = new ActionBarManager();
  private final n fCustomizerPanelFactory;

  public UserInterfaceManager(d aLucyEnv) {
    fCustomizerPanelFactory = new n() {
      public boolean canCreateCustomizerPanel(Object aContext) {
        return find(aContext) != null;
      }

      public j createCustomizerPanel(Object aContext) {
        k factory = find(aContext);
        j panel = factory == null ? null : factory.createCustomizerPanel(aContext);
        if (panel instanceof com.luciad.lucy.gui.a.c) {
          ((com.luciad.lucy.gui.a.c) panel).setObject(aContext);
        }
        return panel;
      }

      private k find(Object aContext) {
        for (k factory : aLucyEnv.getCustomizerPanelFactories()) {
          if (factory.canCreateCustomizerPanel(aContext)) {
            return factory;
          }
        }
        return null;
      }
    };
    fActionBarManager.putActionBar("menuBar", null, new MenuBar());
  }

  public ActionBarManager eKb() {
    return fActionBarManager;
  }

  /**
   * The application's composite customizer-panel factory: the first registered factory that can
   * make a panel for the context makes it.
   */
  public n eKz() {
    return fCustomizerPanelFactory;
  }
}
