/*
 * Handles the More item by opening a SelectionDialog over the owner's cached candidates, which is
 * the full set rather than the MAX_ITEMS shown in the menu, without querying again.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.gui.r;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoreItemListener implements ActionListener {
	final CandidatesMenu owner;

	MoreItemListener(CandidatesMenu anOwner) {
		owner = anOwner;
	}

	public void actionPerformed(ActionEvent aE) {
		new SelectionDialog(owner.candidates, r.g(owner.mapComponent.getComponent())).setVisible(true);
	}
}
