// Stand-in for the framework's button utility.
package com.luciad.internal.view;

import java.awt.Dimension;

import javax.swing.JButton;

public class N {

  /**
   * Makes the button as wide as it is high.
   */
  public static void makeSquare(JButton aButton) {
    Dimension size = aButton.getPreferredSize();
    int side = Math.max(size.width, size.height);
    aButton.setPreferredSize(new Dimension(side, side));
  }
}
