// Part of the framework stand-in: the map's own actions: fit the view on the selected objects.
package com.luciad.lucy.map.lightspeed;

import com.luciad.gui.e;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.a.CustomizerDialog;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.s;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

class MapActions {

  static final int FIT_TO_SELECTION = 101;
  static final int PROPERTIES = 102;

  static e fitToSelection(c aMapComponent) {
    com.luciad.gui.a action = new com.luciad.gui.a("Fit to selection") {
      @Override
      public void actionPerformed(ActionEvent aEvent) {
        List<Object> selected = new ArrayList<>();
        for (Enumeration layers = aMapComponent.cJa().layers(); layers.hasMoreElements(); ) {
          selected.addAll(Collections.list(((s) layers.nextElement()).selectedObjects()));
        }
        fit((LspView) aMapComponent.cJa(), selected);
      }
    };
    action.putValue("LuciadMapActionID", "TLcyLspMapAddOn.fitToSelectionAction");
    return action;
  }

  /**
   * Opens the properties of the first selected object: the panel that the application's customizer
   * factory makes for it, in a dialog.
   */
  static e properties(c aMapComponent, d aLucyEnv) {
    com.luciad.gui.a action = new com.luciad.gui.a("Properties") {
      @Override
      public void actionPerformed(ActionEvent aEvent) {
        for (Enumeration layers = aMapComponent.cJa().layers(); layers.hasMoreElements(); ) {
          s layer = (s) layers.nextElement();
          if (layer.getSelectionCount() > 0) {
            Object context = new com.luciad.lucy.util.a.a(layer.selectedObjects().nextElement(), layer.getModel(), layer, aMapComponent.cJa());
            if (aLucyEnv.cvt().eKz().canCreateCustomizerPanel(context)) {
              new CustomizerDialog(aMapComponent.getComponent(), "Properties", aLucyEnv.cvt().eKz().createCustomizerPanel(context)).setVisible(true);
            }
            return;
          }
        }
      }
    };
    action.putValue("LuciadMapActionID", "TLcyLspMapAddOn.propertiesAction");
    return action;
  }

  /**
   * Fits the view on the union of the bounds of the objects that have bounds.
   */
  static void fit(LspView aView, List<Object> aObjects) {
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (Object object : aObjects) {
      ILcdBounds bounds = object instanceof ILcdBounded ? ((ILcdBounded) object).getBounds() : null;
      if (bounds != null) {
        minX = Math.min(minX, bounds.getLocation().getX());
        minY = Math.min(minY, bounds.getLocation().getY());
        maxX = Math.max(maxX, bounds.getLocation().getX() + bounds.getWidth());
        maxY = Math.max(maxY, bounds.getLocation().getY() + bounds.getHeight());
      }
    }
    if (minX <= maxX) {
      aView.fit(minX, minY, maxX - minX, maxY - minY);
    }
  }
}
