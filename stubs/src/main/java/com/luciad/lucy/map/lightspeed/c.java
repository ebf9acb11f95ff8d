// Stand-in for the framework's Lightspeed map component: the view's host component with the map's
// menu bar above it and its tool bars beside it, and the map's popup menu.
package com.luciad.lucy.map.lightspeed;

import com.luciad.lucy.gui.MenuBar;
import com.luciad.lucy.gui.N;
import com.luciad.lucy.gui.aY;
import com.luciad.lucy.gui.bh;
import com.luciad.lucy.map.e_2;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class c implements e_2<k_2, p> {

  private final JPanel fComponent = new JPanel(new BorderLayout());
  private final aY fPopupMenu = new aY();
  private final MenuBar fMenuBar = new MenuBar();
  private Component fLayerControl;
  private LspView fView;

  public c() {
    fComponent.add(fMenuBar.getComponent(), BorderLayout.NORTH);
  }

  public k_2 cJa() {
    return fView;
  }

  void setView(LspView aView) {
    fView = aView;
    fComponent.add(aView.fpi(), BorderLayout.CENTER);
    aView.fpi().addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent aEvent) {
        showPopup(aEvent);
      }

      @Override
      public void mouseReleased(MouseEvent aEvent) {
        showPopup(aEvent);
      }
    });
  }

  /**
   * Shows the popup menu once all listeners have had the mouse event.
   */
  private void showPopup(MouseEvent aEvent) {
    if (aEvent.isPopupTrigger()) {
      SwingUtilities.invokeLater(() -> fPopupMenu.show(aEvent.getComponent(), aEvent.getX(), aEvent.getY()));
    }
  }

  void addToolBar(bh aToolBar) {
    boolean vertical = aToolBar.getComponent().getOrientation() == SwingConstants.VERTICAL;
    fComponent.add(aToolBar.getComponent(), vertical ? BorderLayout.WEST : BorderLayout.SOUTH);
  }

  public Component getComponent() {
    return fComponent;
  }

  public N getPopupMenu() {
    return fPopupMenu;
  }

  public MenuBar cwJ() {
    return fMenuBar;
  }

  /**
   * The map's pending interactions (e.g. an edit in progress): none in this stand-in.
   */
  public Collection cYp() {
    return Collections.emptyList();
  }

  /**
   * The map's layer control, shown beside the map.
   */
  public Component getLayerControl() {
    return fLayerControl;
  }

  void setLayerControl(Component aLayerControl) {
    fLayerControl = aLayerControl;
  }
}
