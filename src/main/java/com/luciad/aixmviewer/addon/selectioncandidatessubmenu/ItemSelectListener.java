/*
 * Menu item action that makes one object the only selection across a set of groups. It clears the
 * selection in each group of the set, then selects the object in its own.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.view.s;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class ItemSelectListener implements ActionListener {

	private Object feature;

	private s layer;

	private Set<s> layers;

	public ItemSelectListener(Object aFeature,  s aLayer, Set<s> aLayers) {
		feature = aFeature;
		layer = aLayer;
		layers = aLayers;
	}

	public void actionPerformed(ActionEvent e) {
		for (s candidateLayer : layers) {
			candidateLayer.clearSelection(0);
		}
		layer.selectObject(feature, true, 0);
	}
}
