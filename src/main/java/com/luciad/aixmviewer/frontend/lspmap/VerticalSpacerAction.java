/*
 * Action whose only job is to appear as a 30-pixel vertical gap: customizeRepresentation replaces
 * its toolbar item with a strut in a vertical bh, while any other container, or invoking the
 * action, throws UnsupportedOperationException.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.gui.a;
import com.luciad.lucy.gui.H;
import com.luciad.lucy.gui.bh;
import com.luciad.lucy.gui.z;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.SwingConstants;

class VerticalSpacerAction extends a implements H {

  public Component customizeRepresentation(Component aGroupItemRepresentation, com.luciad.gui.e aLauncher, z aContainer) {

    if (aContainer instanceof bh &&
            ( (bh) aContainer ).getComponent().getOrientation() == SwingConstants.VERTICAL) {
      // The strut is returned in place of the usual item representation.
      return Box.createVerticalStrut(30);
    } else {
      // This action should only appear in a vertical toolbar.
      throw new UnsupportedOperationException("This action should only appear in a vertical toolbar");
    }
  }

  public void actionPerformed(ActionEvent e) {
    // This action should never be performed.
    throw new UnsupportedOperationException("This action should never be performed");
  }
}
