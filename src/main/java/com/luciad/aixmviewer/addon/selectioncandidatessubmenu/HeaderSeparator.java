/*
 * Menu separator that draws a bold text header instead of a plain line, used to title each group
 * in the candidates submenu. The text sits in a HeaderMenuItem inside a CellRendererPane, which
 * paints it within the separator's insets. The separator's size is taken from that item's
 * preferred size.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class HeaderSeparator extends JPopupMenu.Separator {

	private final JComponent headerItem;
	private final CellRendererPane rendererPane;

	HeaderSeparator(String aHeaderText, boolean aFirstHeader) {
		headerItem = createHeaderItem(aHeaderText, aFirstHeader);
		rendererPane = new CellRendererPane();
		rendererPane.add(headerItem);
		add(rendererPane);
	}

	private JComponent createHeaderItem(String aHeaderText, boolean aFirstHeader) {
		JMenuItem headerItem = new HeaderMenuItem(this, aHeaderText);

		Font menuItemFont = headerItem.getFont();
		// Both branches end bold; a plain 12-point font becomes bold 12, while one already bold at
		// 12 becomes bold 14.
		int size = headerItem.getFont().isBold() ? menuItemFont.getSize() + 2 : menuItemFont.getSize();
		Font derivedFont = menuItemFont.deriveFont(Font.BOLD, size);
		headerItem.setFont(derivedFont);

		Insets itemMargin = headerItem.getMargin();
		// Every header after the first gets a 10-pixel top margin to space the groups apart.
		if (!aFirstHeader) {
			itemMargin.top = 10;
		}
		headerItem.setMargin(itemMargin);
		return headerItem;
	}

	/**
	 * Item size plus this separator's insets, matching the area paintComponent fills, so the
	 * header is not clipped.
	 */
	public Dimension getPreferredSize() {
		Insets insets = getInsets();
		Dimension prefSize = headerItem.getPreferredSize();
		prefSize.width += insets.left + insets.right;
		prefSize.height += insets.top + insets.bottom;
		return prefSize;
	}

	protected void paintComponent(Graphics g) {
		Insets insets = getInsets();
		rendererPane.paintComponent(g, headerItem, this,
		                            insets.left,
		                            insets.top,
		                            getWidth() - (insets.left + insets.right),
		                            getHeight() - (insets.top + insets.bottom));
	}
}
