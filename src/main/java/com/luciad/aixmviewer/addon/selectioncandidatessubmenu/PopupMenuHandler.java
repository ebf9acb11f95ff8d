/*
 * Fills the submenu from the cached candidates each time it opens and empties it when it closes,
 * so items are rebuilt on every display. Cancel does nothing extra.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuHandler implements PopupMenuListener {
	final CandidatesMenu owner;

	PopupMenuHandler(CandidatesMenu anOwner) {
		owner = anOwner;
	}


	public void popupMenuWillBecomeVisible(PopupMenuEvent aEvent) {
		owner.populateMenu(owner.menu);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent aEvent) {
		owner.menu.removeAll();
	}

	public void popupMenuCanceled(PopupMenuEvent aEvent) {
	}
}
