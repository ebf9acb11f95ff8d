// Stand-in for the framework's Lightspeed map add-on: it makes the application's maps with the map
// component factory class that its settings name.
package com.luciad.lucy.addons.lightspeed;

import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.TLcyLspMapComponentFactory;
import com.luciad.lucy.map.lightspeed.c;

public class TLcyLspMapAddOn extends ALcyPreferencesAddOn {

  public TLcyLspMapAddOn() {
    super("com.luciad.lucy.addons.lightspeed.TLcyLspMapAddOn.", "TLcyLspMapAddOn.");
  }

  /**
   * Makes a map component with a new factory of the configured class.
   */
  public c createMapComponent() {
    String factoryClass = getPreferences().aq(getShortPrefix() + "mapComponentFactory", TLcyLspMapComponentFactory.class.getName());
    try {
      TLcyLspMapComponentFactory factory = (TLcyLspMapComponentFactory) Class.forName(factoryClass).getConstructor(d.class).newInstance(getLucyEnv());
      return factory.createMapComponent(getPreferences());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Could not create the map component factory " + factoryClass, e);
    }
  }
}
