// Stand-in for the framework's action with a custom representation in an action bar.
package com.luciad.lucy.gui;

import java.awt.Component;

public interface H {

  Component customizeRepresentation(Component aDefaultRepresentation, com.luciad.gui.e aWrapperAction, z aActionBar);
}
