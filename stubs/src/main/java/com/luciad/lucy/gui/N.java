// Stand-in for the framework's popup-menu action bar.
package com.luciad.lucy.gui;

import com.luciad.gui.e;

import java.awt.Component;

public interface N extends z {

  void show(Component aOwner, int aX, int aY);

  void addActionBarListener(A aListener);

  void removeActionBarListener(A aListener);

  void insertAction(e aAction, aU aGroup);

  void insertActiveSettable(C aActiveSettable, aU aGroup);

  void insertActiveSettable(C aActiveSettable, aU aGroup, String[] aMenus, aU[] aMenuGroups);

  void insertActiveSettable(C aActiveSettable, aU aGroup, String[] aMenus, aU[] aMenuGroups, boolean aDeactivatePossible);

  void removeActiveSettable(C aActiveSettable);

  String retrieveHelpIDString(e aAction);

  void setHelpIDString(e aAction, String aHelpID);

  String retrieveHelpIDString(C aActiveSettable);

  void setHelpIDString(C aActiveSettable, String aHelpID);

  aU retrieveGroupDescriptor(e aAction);

  aU retrieveGroupDescriptor(C aActiveSettable);

  String[] retrieveMenus(e aAction);

  String[] retrieveMenus(C aActiveSettable);

  aU[] retrieveMenuGroupDescriptors(e aAction);

  aU[] retrieveMenuGroupDescriptors(C aActiveSettable);

  boolean retrieveDeactivatePossible(C aActiveSettable);

  int getActionBarItemCount();

  Object getActionBarItem(int aIndex);
}
