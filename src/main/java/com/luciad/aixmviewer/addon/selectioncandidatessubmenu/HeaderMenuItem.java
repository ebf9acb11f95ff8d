package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import javax.swing.JMenuItem;

/**
 * Menu item used only as a painted header, with a back reference to the separator that draws it.
 */
class HeaderMenuItem extends JMenuItem {
	/**
	 * The separator on which this menu item is used.
	 */
	final HeaderSeparator header;

	HeaderMenuItem(HeaderSeparator aHeader, String aHeaderText) {
		super(aHeaderText);
		header = aHeader;
	}

	/**
	 * Reports the item as showing, so that it is painted through the renderer
	 * pane of the separator.
	 *
	 * @return true, always
	 */
	public boolean isShowing() {
		return true;
	}
}
