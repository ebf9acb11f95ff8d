/*
 * Opens the layer popup menu through ActionBarRouter when a tree node is double-clicked with the
 * left button, provided that the map component's cYp() collection is empty and exactly one node is
 * selected.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.aixmviewer.frontend.tree.ActionBarRouter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

class TreeDoubleClickListener extends MouseAdapter {

  private final JTree tree;
  private final com.luciad.lucy.map.lightspeed.c mapComponent;
  private final ActionBarRouter actionRouter;
  final LspMapLayerControlFactory factory;

  public TreeDoubleClickListener(LspMapLayerControlFactory aFactory, JTree aTree, com.luciad.lucy.map.lightspeed.c aMapComponent, ActionBarRouter aActionRouter) {
    factory = aFactory;
    tree = aTree;
    mapComponent = aMapComponent;
    actionRouter = aActionRouter;
  }

  public void mouseReleased(MouseEvent aMouseEvent) {
    if(aMouseEvent.getClickCount() == 2 && aMouseEvent.getButton() == MouseEvent.BUTTON1){
      //only continue when the map component's cYp() collection is empty.
      if (mapComponent.cYp().size() != 0) {
        return;
      }
      // With no selection, or with several nodes selected, a double-click does nothing; otherwise
      // the menu is shown at the click's coordinates in the tree.
      if ( tree.getSelectionCount() == 1) {
        //a single node is selected, so we show the menu.
        actionRouter.invokeAt( tree , aMouseEvent.getX() , aMouseEvent.getY() );
      }

    }
  }
}
