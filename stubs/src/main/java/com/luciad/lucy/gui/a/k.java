// Stand-in for the framework's customizer-panel factory.
package com.luciad.lucy.gui.a;

public interface k {

  boolean canCreateCustomizerPanel(Object aContext);

  j createCustomizerPanel(Object aContext);
}
