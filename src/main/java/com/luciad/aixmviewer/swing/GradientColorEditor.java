/*
 * Subclass of l that keeps the ap it was given, so the color at index 0 can be read back after
 * kK(0).
 */
package com.luciad.aixmviewer.swing;

import com.luciad.gui.swing.l;
import com.luciad.util.ap;

import java.awt.Color;

class GradientColorEditor extends l {

  private ap gradient;

  public GradientColorEditor() {
    super();

  }

  public void setGradient(ap aGradient) {
    gradient = aGradient;
    super.setObject(aGradient);
  }

  public Color pickedColor() {
    super.kK(0);
    return gradient.gQ(0);
  }
}
