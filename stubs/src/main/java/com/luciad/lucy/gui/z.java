// Stand-in for the framework's action bar (menu bar, tool bar, popup menu).
package com.luciad.lucy.gui;

import java.awt.Component;

public interface z {

  void insertAction(com.luciad.gui.e aAction, aU aGroup, String[] aMenus, aU[] aMenuGroups);

  void removeAction(com.luciad.gui.e aAction);

  Component getComponent();
}
