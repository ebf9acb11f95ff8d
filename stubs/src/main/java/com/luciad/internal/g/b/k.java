// Stand-in for the framework's styled scroll pane: a scroll pane without a border.
package com.luciad.internal.g.b;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class k extends JScrollPane {

  public k(Component aView) {
    super(aView);
    setBorder(BorderFactory.createEmptyBorder());
  }
}
