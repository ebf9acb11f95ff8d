// Stand-in for the framework's action-bar utilities. An action is placed in each bar for which the
// properties hold "<LuciadMapActionID>.<bar name>.item=Menu,...,Name": the menu path, then the
// name of the item.
package com.luciad.lucy.gui;

import com.luciad.gui.e;
import com.luciad.lucy.map.e_2;
import com.luciad.lucy.util.e.a_2;

import java.util.Arrays;
import java.util.Map;

public class ac {

  public static void a(e aAction, e_2 aMapComponent, ActionBarManager aManager, a_2 aProperties) {
    String id = (String) aAction.getValue("LuciadMapActionID");
    for (Map.Entry<String, z> bar : aManager.getActionBars(aMapComponent).entrySet()) {
      String item = aProperties.aq(id + "." + bar.getKey() + ".item", null);
      if (item != null) {
        String[] path = item.split(",");
        String[] menus = Arrays.copyOf(path, path.length - 1);
        bar.getValue().insertAction(new ConfiguredAction(aAction, path[path.length - 1].trim()), new aU(id), menus, new aU[menus.length]);
      }
    }
  }

  /**
   * The default item of a bar: its first item.
   */
  public static Object h(N aBar) {
    return aBar.getActionBarItemCount() > 0 ? aBar.getActionBarItem(0) : null;
  }

  public static void b(e aAction, e_2 aMapComponent, ActionBarManager aManager, a_2 aProperties) {
    for (z bar : aManager.getActionBars(aMapComponent).values()) {
      bar.removeAction(aAction);
    }
  }
}
