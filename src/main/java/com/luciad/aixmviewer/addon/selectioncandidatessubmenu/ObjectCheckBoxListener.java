/*
 * Ties one dialog check box to one object. Each toggle selects or deselects the object to match
 * the box, and leaves other selections as they are, so several objects can be selected at once.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.view.s;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class ObjectCheckBoxListener implements ActionListener {

	private Object feature;

	private s layer;

	public ObjectCheckBoxListener(Object aFeature, s aLayer) {
		feature = aFeature;
		layer = aLayer;
	}

	public void actionPerformed(ActionEvent e) {
		JCheckBox cb = (JCheckBox) e.getSource();
		layer.selectObject(feature, cb.isSelected(), 0);
	}

}
