/*
 * Watches the map popup's visible property. Each time it turns true, the owner recomputes
 * candidates and enables the submenu only when at least one was found, before the submenu can
 * open.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SubMenuVisibilityListener implements PropertyChangeListener {

	final CandidatesMenu owner;

	SubMenuVisibilityListener(CandidatesMenu anOwner) {
		owner = anOwner;
	}


	public void propertyChange(PropertyChangeEvent aEvent) {
		if (("visible".equals(aEvent.getPropertyName()))) {
			if (aEvent.getNewValue().equals(Boolean.TRUE)) {
				owner.candidates = owner.findCandidates();
				owner.menu.setEnabled(!owner.candidates.isEmpty());
			}
		}
	}
}
