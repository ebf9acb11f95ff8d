// Stand-in for the framework's colour-map editor: a modal colour chooser on one entry.
package com.luciad.gui.swing;

import com.luciad.util.ap;

import java.awt.Component;

import javax.swing.JColorChooser;

public class l {

  private Component fParent;
  private ap fColorMap;

  /**
   * The component the editor's dialogs are shown over.
   */
  public void o(Component aParent) {
    fParent = aParent;
  }

  /**
   * The colour map to edit, a {@link ap}.
   */
  public void setObject(Object aColorMap) {
    fColorMap = (ap) aColorMap;
  }

  /**
   * Lets the user choose the colour of entry {@code aIndex} in a modal dialog; the chosen colour
   * is written into the colour map, which stays unchanged when the user cancels.
   */
  public void kK(int aIndex) {
    java.awt.Color color = JColorChooser.showDialog(fParent, "Edit Color", fColorMap.gQ(aIndex));
    if (color != null) {
      fColorMap.setColor(aIndex, color);
    }
  }
}
