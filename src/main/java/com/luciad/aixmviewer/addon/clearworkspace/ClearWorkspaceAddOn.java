/*
 * Add-on that passes a ClearActionInstaller to the application on plug-in and hands the same
 * instance back on unplug before dropping it; the installer calls createClearAction to build a
 * clear action guarded by a Yes/No dialog parented on the map component.
 */
package com.luciad.aixmviewer.addon.clearworkspace;

import com.luciad.lucy.map.f;
import com.luciad.view.A;
import com.luciad.view.s;
import com.luciad.view.u;

import java.awt.Component;

/**
 * <p> This addon clears all AIXM data from the map. </p>
 */
public class ClearWorkspaceAddOn extends com.luciad.lucy.addons.a {

  public static final String ACTION_NAME = "Clear Workspace";
  /**
   * The action removes only the layers the AIXM filter accepts, not every layer.
   */
  public static final String ACTION_DESCRIPTION = "Remove all data layers from the map";

  private f<A, s> mapListener;

  public void plugInto(com.luciad.lucy.d aApplication) {
    mapListener = new ClearActionInstaller(this);
    aApplication.cuN().a(mapListener);
  }

  final ClearWorkspaceAction createClearAction(A aView, Component aMapComponent) {
    return new ClearWorkspaceAction((u)aView, new ConfirmationDialog(aMapComponent, com.luciad.lucy.util.language.a.KG("Are you sure you want to clear the workspace?\nThis will remove all AIXM data.")));
  }

  public void unplugFrom(com.luciad.lucy.d aApplication) {
    aApplication.cuN().b(mapListener);
    mapListener = null;
  }
}
