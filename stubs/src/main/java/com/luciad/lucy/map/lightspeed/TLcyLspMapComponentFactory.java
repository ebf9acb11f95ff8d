// Stand-in for the framework's factory of a Lightspeed map component. It builds the component in
// this order: view, controllers, tool bars, actions (placed in the bars the settings name), balloon
// manager, layer control; then registers it with the map manager.
package com.luciad.lucy.map.lightspeed;

import com.luciad.gui.e;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.ActionBarManager;
import com.luciad.lucy.gui.O;
import com.luciad.lucy.gui.ac;
import com.luciad.lucy.gui.bh;
import com.luciad.lucy.util.e.a_2;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.c.BaseController;
import com.luciad.view.lightspeed.c.NavigateController;
import com.luciad.view.lightspeed.c.d.o;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.swing.ALcdBalloonManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.SwingConstants;

public class TLcyLspMapComponentFactory {

  private static final String PREFIX = "TLcyLspMapAddOn.";

  private final d fLucyEnv;
  private final Collection<Integer> fActionIDs = new ArrayList<>();
  private TLcyLspMapLayerControlFactory fLayerControlFactory;
  private c fMapComponent;

  public TLcyLspMapComponentFactory(d aLucyEnv) {
    fLucyEnv = aLucyEnv;
    fActionIDs.add(MapActions.FIT_TO_SELECTION);
    fActionIDs.add(MapActions.PROPERTIES);
  }

  public void setMapLayerControlFactory(TLcyLspMapLayerControlFactory aFactory) {
    fLayerControlFactory = aFactory;
  }

  public Collection<Integer> getActionIDs() {
    return fActionIDs;
  }

  public d getLucyEnv() {
    return fLucyEnv;
  }

  public c getMapComponent() {
    return fMapComponent;
  }

  protected k_2 createView(a_2 aProperties) {
    return new LspView();
  }

  protected com.luciad.view.lightspeed.c.e createController(int aId, a_2 aProperties) {
    BaseController head = new NavigateController();
    head.setNextController(new o());
    return head;
  }

  protected ALcdBalloonManager createBalloonManager(a_2 aProperties) {
    return null;
  }

  protected O createToolBar(int aId, a_2 aProperties) {
    return new bh();
  }

  protected e createAction(int aId, a_2 aProperties) {
    switch (aId) {
      case MapActions.FIT_TO_SELECTION:
        return MapActions.fitToSelection(fMapComponent);
      case MapActions.PROPERTIES:
        return MapActions.properties(fMapComponent, fLucyEnv);
      default:
        return null;
    }
  }

  /**
   * Builds a map component as its settings say.
   */
  public c createMapComponent(a_2 aProperties) {
    c map = new c();
    fMapComponent = map;
    ActionBarManager bars = fLucyEnv.cvt().eKb();
    bars.putActionBar("popupMenu", map, map.getPopupMenu());
    bars.putActionBar("layerControl", map, new com.luciad.lucy.gui.aY());
    bars.putActionBar("menuBar", map, map.cwJ());

    map.setView((LspView) createView(aProperties));
    for (int id : ids(aProperties, "controllerIDs")) {
      com.luciad.view.lightspeed.c.e controller = createController(id, aProperties);
      if (controller instanceof BaseController) {
        ((BaseController) controller).install((LspView) map.cJa());
      }
    }
    for (int id : ids(aProperties, "toolBarIDs")) {
      bh toolBar = (bh) createToolBar(id, aProperties);
      String key = PREFIX + "toolBar." + id;
      boolean vertical = "vertical".equals(aProperties.aq(key + ".orientation", "horizontal"));
      toolBar.getComponent().setOrientation(vertical ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
      bars.putActionBar(aProperties.aq(key + ".name", "toolBar" + id), map, toolBar);
      map.addToolBar(toolBar);
    }
    for (int id : new ArrayList<>(fActionIDs)) {
      e action = createAction(id, aProperties);
      if (action != null) {
        ac.a(action, map, bars, aProperties);
      }
    }
    createBalloonManager(aProperties);
    if (fLayerControlFactory != null) {
      map.setLayerControl(fLayerControlFactory.createLayerControl(map, aProperties));
    }
    ((M) fLucyEnv.R(M.class)).addMapComponent(map);
    return map;
  }

  static List<Integer> ids(a_2 aProperties, String aKey) {
    List<Integer> ids = new ArrayList<>();
    for (String id : aProperties.aq(PREFIX + aKey, "").split(",")) {
      if (!id.isBlank()) {
        ids.add(Integer.parseInt(id.trim()));
      }
    }
    return ids;
  }
}
