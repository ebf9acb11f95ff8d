// Stand-in for the framework's icon factory: the icon of a name is the image
// "images/icons/<name>.png", an empty icon where there is none.
package com.luciad.gui;

import javax.swing.Icon;

public class S {

  public static Icon sN(String aName) {
    return new aa("images/icons/" + aName + ".png");
  }
}
