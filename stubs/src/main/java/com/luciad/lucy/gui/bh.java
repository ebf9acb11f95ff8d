// Stand-in for the framework's tool bar: a Swing tool bar with one item container per group. With
// auto-hide, the items show only while the mouse is over the tool bar.
package com.luciad.lucy.gui;

import com.luciad.gui.e;
import com.luciad.gui.swing.ad;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class bh implements O {

  private final JToolBar fToolBar = new JToolBar();
  private final Map<aU, Container> fGroups = new LinkedHashMap<>();
  private final Map<e, Component> fItems = new LinkedHashMap<>();
  private boolean fAutoHide;

  public bh() {
    fToolBar.setFloatable(false);
    fToolBar.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseEntered(MouseEvent aEvent) {
        showItems(true);
      }

      @Override
      public void mouseExited(MouseEvent aEvent) {
        if (!fToolBar.contains(aEvent.getPoint())) {
          showItems(!fAutoHide);
        }
      }
    });
  }

  public void setAutoHide(boolean aAutoHide) {
    fAutoHide = aAutoHide;
    showItems(!aAutoHide);
  }

  private void showItems(boolean aVisible) {
    for (Container container : fGroups.values()) {
      container.setVisible(aVisible);
    }
    fToolBar.revalidate();
  }

  protected Container createItemContainer(String[] aGroupIds, aU[] aGroups) {
    JPanel container = new JPanel();
    container.setOpaque(false);
    boolean vertical = fToolBar.getOrientation() == SwingConstants.VERTICAL;
    container.setLayout(new BoxLayout(container, vertical ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
    return container;
  }

  public void insertAction(e aAction, aU aGroup, String[] aMenus, aU[] aMenuGroups) {
    Container container = fGroups.get(aGroup);
    if (container == null) {
      container = createItemContainer(new String[]{aGroup.fId}, new aU[]{aGroup});
      container.setVisible(!fAutoHide);
      fGroups.put(aGroup, container);
      fToolBar.add(container);
    }
    JButton button = new JButton(new ad(aAction));
    button.setFocusable(false);
    Component item = button;
    Object delegate = aAction instanceof ConfiguredAction ? ((ConfiguredAction) aAction).getDelegate() : aAction;
    if (delegate instanceof H) {
      item = ((H) delegate).customizeRepresentation(button, aAction, this);
    }
    container.add(item);
    fItems.put(aAction, item);
    fToolBar.revalidate();
  }

  public void removeAction(e aAction) {
    for (Iterator<Map.Entry<e, Component>> it = fItems.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<e, Component> entry = it.next();
      if (ConfiguredAction.standsFor(entry.getKey(), aAction)) {
        entry.getValue().getParent().remove(entry.getValue());
        it.remove();
      }
    }
  }

  public JToolBar getComponent() {
    return fToolBar;
  }
}
