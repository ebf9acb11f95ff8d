// Stand-in for the framework's composite customizer-panel factory of the application.
package com.luciad.lucy.gui.a;

public interface n extends k {
}
