package com.luciad.aixmviewer.addon.clearworkspace;

import com.luciad.lucy.gui.aU;
import com.luciad.lucy.map.S;
import com.luciad.lucy.map.f;
import com.luciad.view.A;
import com.luciad.view.s;

/**
 * <p> Map manager listener that adds the action to clear the AIXM data to the data menu of the map.</p>
 */
class ClearActionInstaller implements f<A, s> {

  final ClearWorkspaceAddOn addOn;

  ClearActionInstaller(ClearWorkspaceAddOn addOn) {
    this.addOn = addOn;
  }

  /**
   * Acts only when bsn() returns 0; any other value installs nothing. Each qualifying call creates
   * a new action.
   */
  public void mapManagerChanged(S<? extends A, ? extends s> aEvent) {
    if (aEvent.bsn() == 0) {
      ClearWorkspaceAction deleteDataAction = addOn.createClearAction(aEvent.getMapComponent().cJa(), aEvent.getMapComponent().getComponent());
      // Places the action in group "ClearAIXMGroup" of the localized "Data" menu, which sits in
      // "MenuGroup".
      aEvent.getMapComponent().cwJ().insertAction(
          deleteDataAction,
          new aU("ClearAIXMGroup"),
          new String[]{com.luciad.lucy.util.language.a.KG("Data")},
          new aU[]{new aU("MenuGroup")}
      );
    }
  }
}
