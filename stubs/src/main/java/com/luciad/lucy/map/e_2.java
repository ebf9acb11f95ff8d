// Stand-in for the framework's map component.
package com.luciad.lucy.map;

import com.luciad.lucy.gui.MenuBar;
import com.luciad.lucy.gui.N;
import com.luciad.view.s;

import java.awt.Component;

public interface e_2<V extends com.luciad.view.A, L extends s> {

  V cJa();

  Component getComponent();

  N getPopupMenu();

  MenuBar cwJ();
}
