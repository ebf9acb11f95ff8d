// Stand-in for the framework's application environment: services, add-ons, managers, the
// top-level windows and property-change events.
package com.luciad.lucy;

import com.luciad.format.raster.TileRepositoryModelDecoder;
import com.luciad.format.shp.TLcdSHPModelDecoder;
import com.luciad.lucy.gui.UserInterfaceManager;
import com.luciad.lucy.gui.a.k;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.model.CompositeModelDecoder;
import com.luciad.model.m;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.ILspLayerFactory;
import com.luciad.view.lightspeed.layer.p;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

public class d {

  private static final Logger LOGGER = Logger.getLogger(d.class.getName());

  private final List<Object> fServices = new ArrayList<>();
  private final List<com.luciad.lucy.addons.a> fAddOns = new ArrayList<>();
  private final List<Component> fTopLevelComponents = new ArrayList<>();
  private final Map<Component, String> fMainWindowComponents = new LinkedHashMap<>();
  private final List<k> fCustomizerPanelFactories = new ArrayList<>();
  private final UserInterfaceManager fUserInterfaceManager = new UserInterfaceManager(this);
  private final M fMapManager = new M();
  private final com.luciad.lucy.map.asynchronous.LayerAccess fLayerAccess = new com.luciad.lucy.map.asynchronous.LayerAccess();
  private final CompositeModelDecoder fModelDecoder = new CompositeModelDecoder();
  private final List<ILspLayerFactory> fLayerFactories = new ArrayList<>();
  private final PropertyChangeSupport fPropertyChangeSupport = new PropertyChangeSupport(this);
  private Format fDateTimeFormat = utc(new SimpleDateFormat("yyyy-MM-dd HH:mm 'UTC'"));
  private Format fDistanceFormat = new UnitFormat(1, "m");
  private Format fAltitudeFormat = new UnitFormat(0.3048, "ft");
  private Format fLonLatPointFormat = new LonLatPointFormat();

  public d() {
    gJ(fMapManager);
    fModelDecoder.addModelDecoder(new TLcdSHPModelDecoder());
    fModelDecoder.addModelDecoder(new TileRepositoryModelDecoder());
  }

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

  /**
   * The customizer-panel factories: those registered as services, then those registered with
   * {@link #a(k)}.
   */
  public List<k> getCustomizerPanelFactories() {
    List<k> factories = new ArrayList<>();
    for (Object service : fServices) {
      if (service instanceof k) {
        factories.add((k) service);
      }
    }
    factories.addAll(fCustomizerPanelFactories);
    return factories;
  }

  public void a(k aFactory) {
    fCustomizerPanelFactories.add(aFactory);
  }

  /**
   * The map manager over all maps.
   */
  public M cuN() {
    return fMapManager;
  }

  public com.luciad.lucy.map.asynchronous.LayerAccess cuM() {
    return fLayerAccess;
  }

  /**
   * The application's model decoder, which holds the decoders of the format add-ons.
   */
  public CompositeModelDecoder cuW() {
    return fModelDecoder;
  }

  public void addLayerFactory(ILspLayerFactory aLayerFactory) {
    fLayerFactories.add(aLayerFactory);
  }

  /**
   * Decodes the data source and adds its layers to the active map; a source that can't be decoded
   * or shown is logged.
   */
  public void open(String aSourceName) {
    try {
      m model = fModelDecoder.decode(aSourceName);
      for (ILspLayerFactory factory : fLayerFactories) {
        if (factory.canCreateLayers(model)) {
          for (p layer : factory.createLayers(model)) {
            ((k_2) fMapManager.cGY().cJa()).d(layer);
          }
          return;
        }
      }
      LOGGER.severe("No layers for " + aSourceName);
    } catch (IOException | RuntimeException e) {
      LOGGER.severe("Could not open " + aSourceName + ": " + e.getMessage());
    }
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

  /**
   * Adds a component to the main window, at a BorderLayout position around the map.
   */
  public void addMainWindowComponent(Component aComponent, String aPosition) {
    fMainWindowComponents.put(aComponent, aPosition);
  }

  public Map<Component, String> getMainWindowComponents() {
    return fMainWindowComponents;
  }

  private static Format utc(SimpleDateFormat aFormat) {
    aFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return aFormat;
  }

  public Format cuH() {
    return fDateTimeFormat;
  }

  public Object cuA() {
    return fDistanceFormat;
  }

  public Object cuC() {
    return fAltitudeFormat;
  }

  public Object cuJ() {
    return fLonLatPointFormat;
  }

  public void setDefaultDateTimeFormat(Format aFormat) {
    Format old = fDateTimeFormat;
    fDateTimeFormat = aFormat;
    fPropertyChangeSupport.firePropertyChange("defaultDateTimeFormat", old, aFormat);
  }

  public void setDefaultDistanceFormat(Format aFormat) {
    Format old = fDistanceFormat;
    fDistanceFormat = aFormat;
    fPropertyChangeSupport.firePropertyChange("defaultDistanceFormat", old, aFormat);
  }

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fPropertyChangeSupport.removePropertyChangeListener(aListener);
  }
}
