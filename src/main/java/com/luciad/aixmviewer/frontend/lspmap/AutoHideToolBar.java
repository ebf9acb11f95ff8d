/*
 * Toolbar subclass of bh that pads its item container when the toolbar holds a single group; the
 * map factory creates it for toolbar ID 801 and switches auto-hide on.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.lucy.gui.aU;
import com.luciad.lucy.gui.bh;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

class AutoHideToolBar extends bh {
  final LspMapComponentFactory factory;

  AutoHideToolBar( LspMapComponentFactory factory) {
    this.factory = factory;
  }

  @Override
  protected Container createItemContainer(String[] aGroupIds, aU[] aItems) {
    Container itemContainer = super.createItemContainer(aGroupIds, aItems);
    // Add some padding around the container of a toolbar with a single group.
    if (aGroupIds.length == 1 && itemContainer instanceof JComponent ){
      JComponent jcomp  = (JComponent) itemContainer;
      // Empty border of 15 pixels above and below and 20 pixels left and right; multi-group
      // toolbars and non-JComponent containers are returned as the superclass built them.
      Border    border  = BorderFactory.createEmptyBorder(15, 20, 15, 20);
      jcomp.setBorder(border);
    }
    return itemContainer;
  }
}
