// Stand-in for the framework's customizer panel.
package com.luciad.lucy.gui.a;

public interface j {

  boolean applyChanges();
}
