// Part of the framework stand-in: an action bar shown as a Swing menu bar; the menu path of an
// action names the menus it goes in.
package com.luciad.lucy.gui;

import com.luciad.gui.e;
import com.luciad.gui.swing.ad;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar implements z {

  private final JMenuBar fMenuBar = new JMenuBar();
  private final Map<e, Component> fItems = new LinkedHashMap<>();

  /**
   * The group and menu-group arguments are ignored in this stub, so items only follow insertion
   * order with no separators, while the framework's menu bar keeps each group's items together and
   * separates the groups.
   */
  public void insertAction(e aAction, aU aGroup, String[] aMenus, aU[] aMenuGroups) {
    Container parent = fMenuBar;
    for (String name : aMenus) {
      parent = menu(parent, name.trim());
    }
    Component item = new JMenuItem(new ad(aAction));
    Object action = aAction instanceof ConfiguredAction ? ((ConfiguredAction) aAction).getDelegate() : aAction;
    if (action instanceof H) {
      item = ((H) action).customizeRepresentation(item, aAction, this);
    }
    if (parent instanceof JMenu) {
      ((JMenu) parent).add(item);
    } else {
      parent.add(item);
    }
    fItems.put(aAction, item);
    fMenuBar.revalidate();
  }

  private static JMenu menu(Container aParent, String aName) {
    Component[] children = aParent instanceof JMenu ? ((JMenu) aParent).getMenuComponents() : aParent.getComponents();
    for (Component child : children) {
      if (child instanceof JMenu && aName.equals(((JMenu) child).getText())) {
        return (JMenu) child;
      }
    }
    JMenu menu = new JMenu(aName);
    if (aParent instanceof JMenu) {
      ((JMenu) aParent).add(menu);
    } else {
      aParent.add(menu);
    }
    return menu;
  }

  public void removeAction(e aAction) {
    for (Iterator<Map.Entry<e, Component>> it = fItems.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<e, Component> entry = it.next();
      if (ConfiguredAction.standsFor(entry.getKey(), aAction)) {
        Container parent = entry.getValue().getParent();
        if (parent != null) {
          parent.remove(entry.getValue());
        }
        it.remove();
      }
    }
  }

  public Component getComponent() {
    return fMenuBar;
  }
}
