/*
 * Keeps one CandidatesMenu per map component and registers a MapManagerListener that installs
 * these menus as maps are added and removed.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.map.e_2;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;

import java.util.HashMap;

/**
 * Add-on that adds a selection candidates sub menu to the contextual menus of the maps.
 */
public class SelectionCandidatesSubMenuAddOn extends ALcyPreferencesAddOn {

  /**
   * Filled lazily by getSubMenu and pruned by MapManagerListener when a map is removed.
   */
  HashMap<e_2<? extends k_2, ? extends p>, CandidatesMenu> subMenus = new HashMap<e_2<? extends k_2, ? extends p>, CandidatesMenu>();

  public SelectionCandidatesSubMenuAddOn() {
    super(com.luciad.lucy.util.d.getLongPrefixWithClassName(SelectionCandidatesSubMenuAddOn.class),
          com.luciad.lucy.util.d.getShortPrefix(SelectionCandidatesSubMenuAddOn.class));
  }

  @Override
  public void plugInto(com.luciad.lucy.d aLcyApplication) {
    super.plugInto(aLcyApplication);

    aLcyApplication.gJ(this);

    M manager = (M) aLcyApplication.R(M.class);
    manager.a(new MapManagerListener(this), true);
  }

  /**
   * Returns the stored menu for the map, creating and storing one on the first request.
   */
  public CandidatesMenu getSubMenu(e_2<? extends k_2, ? extends p> aMapComponent) {
   if (subMenus.get(aMapComponent) == null) {
      subMenus.put(aMapComponent, new CandidatesMenu());
    }
    return subMenus.get(aMapComponent);
  }

}
