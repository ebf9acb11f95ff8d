/*
 * Reacts to map manager events by wiring a CandidatesMenu into each added map and dropping the
 * stored entry for a removed map.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.lucy.gui.ac;
import com.luciad.lucy.map.S;
import com.luciad.lucy.map.e_2;
import com.luciad.view.lightspeed.c.d.q;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;

class MapManagerListener implements com.luciad.lucy.map.f<k_2, p> {
	final SelectionCandidatesSubMenuAddOn addOn;

	MapManagerListener(SelectionCandidatesSubMenuAddOn anAddOn) {
		addOn = anAddOn;
	}

	public void mapManagerChanged(S<? extends k_2, ? extends p> aMapManagerEvent) {
		if (aMapManagerEvent.bsn() == 0) {
			// Add a new map submenu to each new map
			e_2 map = aMapManagerEvent.getMapComponent();
			// getSubMenu reuses the menu already stored for this map or creates one; install then
			// attaches its listeners with a new q.
			CandidatesMenu subMenu = addOn.getSubMenu(map);
			subMenu.install(map, new q());
			// The action ID joins the add-on's short prefix with a fixed suffix and is stored
			// before the menu is handed to ac.a with the map and the add-on preferences.
			subMenu.putValue("LuciadMapActionID", addOn.getShortPrefix() + "SubMenuActiveSettable");
			ac.a(subMenu, map, addOn.getLucyEnv().cvt().eKb(), addOn.getPreferences());
		} else if (aMapManagerEvent.bsn() == 1) {
			//remove submenu when map is removed
			addOn.subMenus.remove(aMapManagerEvent.getMapComponent());
		}
	}

}
