/*
 * Builds a map popup submenu that lists the objects under the last mouse press or release and can
 * open a SelectionDialog with all of them. Objects are grouped in lists keyed by each candidate's
 * fxu() value. install attaches two listeners. MapMouseTracker keeps lastMouseEvent up to date.
 * SubMenuVisibilityListener calls findCandidates into candidates and enables menu whenever the map
 * popup shows. PopupMenuHandler then calls populateMenu when the submenu itself opens.
 * customizeRepresentation must have created menu before the map popup is first shown, because both
 * listeners use that field.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.lucy.gui.H;
import com.luciad.lucy.gui.z;
import com.luciad.lucy.map.e_2;
import com.luciad.view.lightspeed.c.d.q;
import com.luciad.view.lightspeed.c.d.r;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.p;
import com.luciad.view.lightspeed.layer.u;
import com.luciad.view.s;
import com.luciad.aixmviewer.config.display.ReadableNames;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Action that brings up a selection dialog that lists all selectable objects at
 * the position of the last user interaction, e.g. mouse click.
 *
 */
public class CandidatesMenu extends com.luciad.gui.a implements H, com.luciad.view.lightspeed.c.d.b {

	/**
	 * Latest press or release on the map view, written by MapMouseTracker; findCandidates reads
	 * its point, so at least one mouse event must arrive before any lookup.
	 */
	MouseEvent lastMouseEvent;

	JMenu menu;

	/**
	 *  All candidates, clustered per layer.
	 */
	HashMap<s, List<ILcdDataObject>> candidates;

	e_2<? extends k_2, ? extends p> mapComponent;

	/**
	 * Set by install and used by findCandidates to query the objects at the mouse point.
	 */
	private q selector;

	/**
	 * Cap on how many object items populateMenu adds over all groups together; the rest are only
	 * reachable through the More item.
	 */
	private static final int MAX_ITEMS = 10;
	public void install(e_2<? extends k_2, ? extends p> aMapComponent, q aSelector) {
		selector = aSelector;
		mapComponent = aMapComponent;
		// Recomputes the candidates each time the map popup shows, while the mouse listener on the
		// view component keeps the point that the query uses.
		mapComponent.getPopupMenu().getComponent().addPropertyChangeListener(new SubMenuVisibilityListener(this));
		((com.luciad.view.lightspeed.h) mapComponent.cJa()).fpi().addMouseListener(new MapMouseTracker(this));
	}

	/**
	 * Creates the JMenu that represents this action, titled from the Name value through KG and
	 * disabled until candidates are found.
	 */
	public Component customizeRepresentation(Component aDefaultRepresentation, com.luciad.gui.e aValueProvider, z aContext) {
		String name = (String) aValueProvider.getValue("Name");
		menu = new JMenu(com.luciad.lucy.util.language.a.KG(name));
		menu.getPopupMenu().addPopupMenuListener(new PopupMenuHandler(this));
		menu.setEnabled(false);
		return menu;
	}

	/**
	 * Rebuilds the submenu from the candidates cached when the map popup became visible: group
	 * headers, up to MAX_ITEMS objects, a separator and a More item that opens the full dialog.
	 * With no candidates the menu stays empty.
	 */
	final void populateMenu(JMenu aMenu) {
		aMenu.removeAll();


		if (!(candidates.isEmpty())) {
			addCandidateItems(aMenu, candidates);
			aMenu.addSeparator();

			JMenuItem moreItem = new JMenuItem("More ...");
			aMenu.add(moreItem);
			moreItem.addActionListener(new MoreItemListener(this));
		}
	}

	/**
	 * Queries at the last mouse point and keeps only domain objects that pass isAixmFeature. The
	 * list for a key is created on its first object, so no key maps to an empty list. Returns an
	 * empty map when nothing qualifies.
	 */
	final HashMap<s, List<ILcdDataObject>> findCandidates() {
		Point location = lastMouseEvent.getPoint();

		List<u> selection = selector.a(new com.luciad.view.lightspeed.c.d.s(location), Collections.singleton(R.TkG), true, mapComponent.cJa());

		HashMap<s, List<ILcdDataObject>> selectableObjectsPerLayer = new HashMap<s, List<ILcdDataObject>>();
		for (u candidate : selection) {
			if (isAixmFeature(candidate.getDomainObject())) {
				if (!selectableObjectsPerLayer.containsKey(candidate.fxu())) {
					selectableObjectsPerLayer.put(candidate.fxu(), new ArrayList<ILcdDataObject>());
				}
				selectableObjectsPerLayer.get(candidate.fxu()).add((ILcdDataObject) candidate.getDomainObject());
			}
		}

		return selectableObjectsPerLayer;
	}

	private boolean isAixmFeature(Object aObject) {
		return aObject instanceof com.luciad.format.aixm51.model.a.e;
	}

	/**
	 * Groups come in HashMap iteration order, so their order is not fixed. total counts over all
	 * groups: with 6 objects in the first group and 7 in the second, the second group stops after
	 * 4 items and the outer check ends the loop at 10.
	 */
	private void addCandidateItems(JMenu aMenu, HashMap<s, List<ILcdDataObject>> aCandidates) {
		int total = 0;
		for (s layer : aCandidates.keySet()) {
			addHeader(aMenu, layer.getLabel());
			for (ILcdDataObject object : aCandidates.get(layer)) {
				JMenuItem menuItem = new JMenuItem(ReadableNames.getReadableNameFromAIXM5Feature(object));
				aMenu.add(menuItem);
				// Each item gets the whole key set, so choosing it clears the selection in every
				// listed group before selecting its object.
				menuItem.addActionListener(new ItemSelectListener(object, layer, aCandidates.keySet()));
				total++;
				if (total >= MAX_ITEMS) {
					break;
				}
			}
			// Needed because the inner break only leaves the current group.
			if (total >= MAX_ITEMS) {
				break;
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		showDialog();
	}

	/**
	 * Entry point from the selection callback; like actionPerformed it queries afresh rather than
	 * reusing the cached candidates.
	 */
	public void a(com.luciad.view.lightspeed.c.d.a aSelectionEvent, r aSelector, k_2 aLView,
	                               List<u> aCandidates) {
		showDialog();
	}

	/**
	 * Opens the dialog only when at least one object is found, owned by the window that r.g
	 * returns for the map component.
	 */
	private void showDialog() {
		HashMap<s, List<ILcdDataObject>> allCandidates = findCandidates();
		if (!allCandidates.isEmpty()) {
			new SelectionDialog(allCandidates, com.luciad.gui.r.g(mapComponent.getComponent())).setVisible(true);
		}
	}

	/**
	 * Passes whether the menu is still empty, so only the first header skips the extra top margin.
	 */
	private static void addHeader(JMenu aMenu, String aText) {
		aMenu.add(new HeaderSeparator(aText, aMenu.getItemCount() == 0));
	}
}
