// Stand-in for the framework's popup menu: its actions and active settables shown in a Swing
// popup menu, in groups, under their menu path.
package com.luciad.lucy.gui;

import com.luciad.gui.e;
import com.luciad.gui.swing.ad;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class aY implements N {

  /**
   * An action or active settable with its place.
   */
  private static class Item {
    final Object fItem;
    final aU fGroup;
    final String[] fMenus;
    final aU[] fMenuGroups;
    final boolean fDeactivatePossible;
    String fHelpID;

    Item(Object aItem, aU aGroup, String[] aMenus, aU[] aMenuGroups, boolean aDeactivatePossible) {
      fItem = aItem;
      fGroup = aGroup;
      fMenus = aMenus == null ? new String[0] : aMenus;
      fMenuGroups = aMenuGroups == null ? new aU[0] : aMenuGroups;
      fDeactivatePossible = aDeactivatePossible;
    }
  }

  private final JPopupMenu fPopupMenu = new JPopupMenu();
  private final List<Item> fItems = new ArrayList<>();
  private final List<A> fListeners = new CopyOnWriteArrayList<>();

  public void show(Component aOwner, int aX, int aY) {
    rebuild();
    fPopupMenu.show(aOwner, aX, aY);
  }

  public Component getComponent() {
    return fPopupMenu;
  }

  private void rebuild() {
    fPopupMenu.removeAll();
    Map<String, JMenu> menus = new HashMap<>();
    aU group = null;
    for (Item item : fItems) {
      JComponent parent = fPopupMenu;
      String path = "";
      for (String name : item.fMenus) {
        path += "/" + name;
        JComponent menuParent = parent;
        parent = menus.computeIfAbsent(path, k -> (JMenu) menuParent.add(new JMenu(name)));
      }
      // Separators come only between top-level items of different groups, and the menu-group
      // descriptors are never read, unlike the framework's popup menu, which also groups and
      // separates items inside submenus.
      if (parent == fPopupMenu && group != null && !group.equals(item.fGroup)) {
        fPopupMenu.addSeparator();
      }
      group = parent == fPopupMenu ? item.fGroup : group;
      parent.add(representation(item.fItem));
    }
  }

  private Component representation(Object aItem) {
    JMenuItem menuItem;
    if (aItem instanceof C) {
      C settable = (C) aItem;
      menuItem = new JCheckBoxMenuItem((String) settable.getValue("Name"), settable.isActive());
      menuItem.setEnabled(settable.isEnabled());
      menuItem.addActionListener(e -> settable.setActive(!settable.isActive()));
      return menuItem;
    }
    e action = (e) aItem;
    menuItem = new JMenuItem(new ad(action));
    Object delegate = action instanceof ConfiguredAction ? ((ConfiguredAction) action).getDelegate() : action;
    return delegate instanceof H ? ((H) delegate).customizeRepresentation(menuItem, action, this) : menuItem;
  }

  private void insert(Item aItem) {
    fItems.add(aItem);
    for (A listener : fListeners) {
      listener.actionBarChanged(this);
    }
  }

  private Item find(Object aItem) {
    for (Item item : fItems) {
      if (ConfiguredAction.standsFor(item.fItem, aItem)) {
        return item;
      }
    }
    return null;
  }

  private void remove(Object aItem) {
    if (fItems.remove(find(aItem))) {
      for (A listener : fListeners) {
        listener.actionBarChanged(this);
      }
    }
  }

  public void addActionBarListener(A aListener) {
    fListeners.add(aListener);
  }

  public void removeActionBarListener(A aListener) {
    fListeners.remove(aListener);
  }

  public void insertAction(e aAction, aU aGroup) {
    insert(new Item(aAction, aGroup, null, null, false));
  }

  public void insertAction(e aAction, aU aGroup, String[] aMenus, aU[] aMenuGroups) {
    insert(new Item(aAction, aGroup, aMenus, aMenuGroups, false));
  }

  public void insertActiveSettable(C aActiveSettable, aU aGroup) {
    insert(new Item(aActiveSettable, aGroup, null, null, true));
  }

  public void insertActiveSettable(C aActiveSettable, aU aGroup, String[] aMenus, aU[] aMenuGroups) {
    insert(new Item(aActiveSettable, aGroup, aMenus, aMenuGroups, true));
  }

  public void insertActiveSettable(C aActiveSettable, aU aGroup, String[] aMenus, aU[] aMenuGroups, boolean aDeactivatePossible) {
    insert(new Item(aActiveSettable, aGroup, aMenus, aMenuGroups, aDeactivatePossible));
  }

  public void removeAction(e aAction) {
    remove(aAction);
  }

  public void removeActiveSettable(C aActiveSettable) {
    remove(aActiveSettable);
  }

  public String retrieveHelpIDString(e aAction) {
    Item item = find(aAction);
    return item == null ? null : item.fHelpID;
  }

  public void setHelpIDString(e aAction, String aHelpID) {
    Objects.requireNonNull(find(aAction)).fHelpID = aHelpID;
  }

  public String retrieveHelpIDString(C aActiveSettable) {
    Item item = find(aActiveSettable);
    return item == null ? null : item.fHelpID;
  }

  public void setHelpIDString(C aActiveSettable, String aHelpID) {
    Objects.requireNonNull(find(aActiveSettable)).fHelpID = aHelpID;
  }

  public aU retrieveGroupDescriptor(e aAction) {
    Item item = find(aAction);
    return item == null ? null : item.fGroup;
  }

  public aU retrieveGroupDescriptor(C aActiveSettable) {
    Item item = find(aActiveSettable);
    return item == null ? null : item.fGroup;
  }

  public String[] retrieveMenus(e aAction) {
    Item item = find(aAction);
    return item == null ? null : item.fMenus;
  }

  public String[] retrieveMenus(C aActiveSettable) {
    Item item = find(aActiveSettable);
    return item == null ? null : item.fMenus;
  }

  public aU[] retrieveMenuGroupDescriptors(e aAction) {
    Item item = find(aAction);
    return item == null ? null : item.fMenuGroups;
  }

  public aU[] retrieveMenuGroupDescriptors(C aActiveSettable) {
    Item item = find(aActiveSettable);
    return item == null ? null : item.fMenuGroups;
  }

  public boolean retrieveDeactivatePossible(C aActiveSettable) {
    Item item = find(aActiveSettable);
    return item != null && item.fDeactivatePossible;
  }

  public int getActionBarItemCount() {
    return fItems.size();
  }

  public Object getActionBarItem(int aIndex) {
    return fItems.get(aIndex).fItem;
  }
}
