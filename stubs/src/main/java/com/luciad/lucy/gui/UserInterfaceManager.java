// Part of the framework stand-in: the user-interface manager of the environment.
package com.luciad.lucy.gui;

public class UserInterfaceManager {

  private final ActionBarManager fActionBarManager = new ActionBarManager();

  public UserInterfaceManager() {
    fActionBarManager.putActionBar("menuBar", null, new MenuBar());
  }

  public ActionBarManager eKb() {
    return fActionBarManager;
  }
}
