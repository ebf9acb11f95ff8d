// Stand-in for the framework's Lightspeed view hosted in an AWT component.
package com.luciad.view.lightspeed;

import java.awt.Component;

public interface h extends k_2 {

  Component fpi();
}
