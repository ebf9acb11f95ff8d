/*
 * Scroll pane for the dialog's candidate list that widens its preferred size and caps its
 * preferred height.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import java.awt.Dimension;

import javax.swing.JComponent;

class DialogScrollPane extends com.luciad.internal.g.b.k {

	final SelectionDialog owner;

	DialogScrollPane(SelectionDialog anOwner, JComponent aComp) {
		super(aComp);
		owner = anOwner;
	}


	/**
	 * Content 300 pixels tall yields 200, so the rest scrolls; the width gains 50 pixels.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(super.getPreferredSize().width + 50, Math.min(200, super.getPreferredSize().height));
	}
}
