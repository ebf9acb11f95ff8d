// Stand-in for the framework's action-bar mediator builder: it mirrors a map's named action bar
// into a target popup menu and keeps the target in step with it.
package com.luciad.lucy.gui;

import com.luciad.lucy.map.lightspeed.c;

public class ab {

  private final ActionBarManager fManager;
  private N fSource;
  private aY fTarget;

  private ab(ActionBarManager aManager) {
    fManager = aManager;
  }

  public static ab a(ActionBarManager aManager) {
    return new ab(aManager);
  }

  public ab C(String aSourceBarName, c aMapComponent) {
    fSource = (N) fManager.getActionBar(aSourceBarName, aMapComponent);
    return this;
  }

  public ab g(aY aTarget) {
    fTarget = aTarget;
    return this;
  }

  public ab eJX() {
    return this;
  }

  public void eJY() {
    if (fSource != null) {
      mirror();
      fSource.addActionBarListener(aBar -> mirror());
    }
  }

  private void mirror() {
    while (fTarget.getActionBarItemCount() > 0) {
      Object item = fTarget.getActionBarItem(0);
      if (item instanceof C) {
        fTarget.removeActiveSettable((C) item);
      } else {
        fTarget.removeAction((com.luciad.gui.e) item);
      }
    }
    for (int i = 0; i < fSource.getActionBarItemCount(); i++) {
      Object item = fSource.getActionBarItem(i);
      if (item instanceof C) {
        fTarget.insertActiveSettable((C) item, fSource.retrieveGroupDescriptor((C) item), fSource.retrieveMenus((C) item),
                                     fSource.retrieveMenuGroupDescriptors((C) item));
      } else {
        com.luciad.gui.e action = (com.luciad.gui.e) item;
        fTarget.insertAction(action, fSource.retrieveGroupDescriptor(action), fSource.retrieveMenus(action),
                             fSource.retrieveMenuGroupDescriptors(action));
      }
    }
  }
}
