/*
 * Picks a color through a GradientColorEditor seeded with aColor as its only entry, then returns
 * the editor's color at index 0.
 */
package com.luciad.aixmviewer.swing;

import com.luciad.util.aC;
import com.luciad.util.ap;

import java.awt.Color;
import java.awt.Component;

public final class ColorUtil {

  private ColorUtil() {}

  public static Color chooseColor(Component aParent, Color aColor) {
    GradientColorEditor editor = new GradientColorEditor();
    editor.o(aParent);
    editor.setGradient(new ap(new aC(0.0, 1.0), new double[]{0}, new Color[]{aColor}));
    return editor.pickedColor();
  }
}
