/*
 * Action behind the dialog's Close button; performing it disposes the owning SelectionDialog.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import java.awt.event.ActionEvent;

class CloseAction extends com.luciad.gui.a {
	final SelectionDialog owner;

	CloseAction(SelectionDialog anOwner, String aName) {
		super(aName);
		owner = anOwner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.dispose();
	}

}
