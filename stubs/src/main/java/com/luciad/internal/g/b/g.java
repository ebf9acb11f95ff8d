// Stand-in for the framework's Swing utilities and the application's window icons.
package com.luciad.internal.g.b;

import com.luciad.gui.e;
import com.luciad.gui.swing.ad;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

public class g {

  /**
   * The application's window icons: none here.
   */
  public static List JTS = new ArrayList();

  /**
   * A button that performs the action, showing its icon and, when asked, its name.
   */
  public static AbstractButton createButtonForAction(Component aOwner, e aAction, boolean aShowName) {
    JButton button = new JButton(new ad(aAction));
    button.setHideActionText(!aShowName);
    button.setToolTipText((String) aAction.getValue("ShortDescription"));
    return button;
  }
}
