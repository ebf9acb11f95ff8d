// Part of the framework stand-in: the action-bar manager, which knows the action bars of the
// application (map component null) and of each map component by name.
package com.luciad.lucy.gui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionBarManager {

  private final Map<Object, Map<String, z>> fBars = new HashMap<>();

  public void putActionBar(String aName, Object aMapComponent, z aActionBar) {
    fBars.computeIfAbsent(aMapComponent, k -> new LinkedHashMap<>()).put(aName, aActionBar);
  }

  public z getActionBar(String aName, Object aMapComponent) {
    return getActionBars(aMapComponent).get(aName);
  }

  public Map<String, z> getActionBars(Object aMapComponent) {
    return fBars.getOrDefault(aMapComponent, new LinkedHashMap<>());
  }
}
