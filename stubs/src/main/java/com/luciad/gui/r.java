// Stand-in for the framework's AWT utilities: the window or frame that holds a component.
package com.luciad.gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;

public class r {

  public static Window g(Component aComponent) {
    Component component = aComponent;
    while (component != null && !(component instanceof Window)) {
      component = component instanceof JPopupMenu ? ((JPopupMenu) component).getInvoker() : component.getParent();
    }
    return (Window) component;
  }

  public static Frame f(Component aComponent) {
    Window window = g(aComponent);
    while (window != null && !(window instanceof Frame)) {
      window = window.getOwner();
    }
    return (Frame) window;
  }

  public static Frame bP(ActionEvent aEvent) {
    return aEvent != null && aEvent.getSource() instanceof Component ? f((Component) aEvent.getSource()) : null;
  }

  public static Window bQ(ActionEvent aEvent) {
    return aEvent != null && aEvent.getSource() instanceof Component ? g((Component) aEvent.getSource()) : null;
  }
}
