// Stand-in for the framework's application environment: services, add-ons, managers, the
// top-level windows and property-change events.
package com.luciad.lucy;

import com.luciad.lucy.gui.UserInterfaceManager;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public class d {

  private final List<Object> fServices = new ArrayList<>();
  private final List<com.luciad.lucy.addons.a> fAddOns = new ArrayList<>();
  private final List<Component> fTopLevelComponents = new ArrayList<>();
  private final UserInterfaceManager fUserInterfaceManager = new UserInterfaceManager();
  private final PropertyChangeSupport fPropertyChangeSupport = new PropertyChangeSupport(this);

  public Object R(Class aClass) {
    for (Object service : fServices) {
      if (aClass.isInstance(service)) {
        return service;
      }
    }
    return null;
  }

  public void gJ(Object aService) {
    fServices.add(aService);
  }

  public void gK(Object aService) {
    fServices.remove(aService);
  }

  public Object O(Class aClass) {
    for (com.luciad.lucy.addons.a addOn : fAddOns) {
      if (aClass.isInstance(addOn)) {
        return addOn;
      }
    }
    return null;
  }

  /**
   * Plugs the add-on into this environment.
   */
  public void plugAddOn(com.luciad.lucy.addons.a aAddOn) {
    fAddOns.add(aAddOn);
    aAddOn.plugInto(this);
  }

  public UserInterfaceManager cvt() {
    return fUserInterfaceManager;
  }

  public int cuL() {
    return fTopLevelComponents.size();
  }

  public Component wM(int aIndex) {
    return fTopLevelComponents.get(aIndex);
  }

  public void addTopLevelComponent(Component aComponent) {
    fTopLevelComponents.add(aComponent);
  }

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.removePropertyChangeListener(aListener);
  }
}
