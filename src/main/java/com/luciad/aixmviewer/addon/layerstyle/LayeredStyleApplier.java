/*
 * Applies a layer style to every layer in a container whose model's first data type has the same
 * simple name as the type given at construction. Layers of class A go to the asynchronous layer
 * access with a StyleApplyCallback built from this applier. Other layers are styled directly
 * through applyStyleToLayer. Matching layers get the style through the IStylable that the stylable
 * factory makes for them.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.aixmviewer.datatype.DataTypeUtil;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.view.gxy.A;
import com.luciad.view.s;
import com.luciad.view.u;

import java.util.Enumeration;

public class LayeredStyleApplier implements ILayeredStyleApplier {

  private static final com.luciad.util.logging.a logger = com.luciad.util.logging.c.getLogger(LayeredStyleApplier.class);

  private final u layerContainer;
  private final IStylableFactory stylableFactory;
  private final String dataTypeName;
  private final com.luciad.lucy.map.asynchronous.a asynchronousLayerAccess;

  public LayeredStyleApplier(u aLayerContainer, IStylableFactory aStylableFactory, TLcdDataType aDataType, com.luciad.lucy.map.asynchronous.a aAsynchronousLayerAccess) {
    layerContainer = aLayerContainer;
    stylableFactory = aStylableFactory;
    asynchronousLayerAccess = aAsynchronousLayerAccess;
    // Only the part after the last dot is kept, e.g. "com.x.AirportHeliportType" becomes
    // "AirportHeliportType", so matching ignores the package.
    dataTypeName = simpleNameOf(aDataType.getName());
  }

  private String simpleNameOf(String aName) {
    int last = aName.lastIndexOf(".");
    return aName.substring(last + 1);
  }

  @Override
  public void applyToAllLayers(IGeometryLayerStyle aLayerStyle) {
    Enumeration layers = layerContainer.layers();
    StyleApplyCallback styleApplyCallback = new StyleApplyCallback(this, aLayerStyle);
    while (layers.hasMoreElements()) {
      s layer = (s) layers.nextElement();
      if (layer instanceof A) {
        A graphicLayer = (A) layer;
        try {
          // An interruption is logged and the loop goes on with the next layer.
          asynchronousLayerAccess.c(graphicLayer, styleApplyCallback);
        } catch (InterruptedException e) {
          logger.warn("Could not apply style to all layers: " + e.getMessage(), e);
        }
      } else {
        applyStyleToLayer(layer, aLayerStyle);
      }
    }
  }

  /**
   * Package-visible so that the callback holding this applier can call it.
   */
  final void applyStyleToLayer(s aLayer, IGeometryLayerStyle aLayerStyle) {
    IStylable stylable = stylableFactory.createStylableFromLayer(aLayer);
    // Layers the factory cannot turn into a stylable are skipped silently.
    if (stylable == null) {
      return;
    }
    TLcdDataType dataType = DataTypeUtil.firstDataType(aLayer.getModel());
    String name = simpleNameOf(dataType.getName());
    if (matchesDataType(name)) {
      aLayerStyle.applyStyle(stylable);
    }
  }

  @Override
  public String getDisplayNameOfApplicableLayers() {
    String displayName = dataTypeName;
    // Drops a trailing "Type", e.g. "AirportHeliportType" gives "AirportHeliport"; other names are
    // returned unchanged.
    if (displayName.endsWith("Type")) {
      displayName = displayName.substring(0, displayName.length() - 4);
    }
    return displayName;
  }

  private boolean matchesDataType(String name) {
    return dataTypeName.equals(name);
  }

}
