/*
 * Writes every mouse press and release on the map view into the owner's lastMouseEvent, so the
 * latest one wins and later lookups use its point.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapMouseTracker extends MouseAdapter {
	final CandidatesMenu owner;

	MapMouseTracker(CandidatesMenu anOwner) {
		owner = anOwner;
	}

	public void mouseReleased(MouseEvent aE) {
		owner.lastMouseEvent = aE;
	}

	public void mousePressed(MouseEvent aE) {
		owner.lastMouseEvent = aE;
	}}
