// Stand-in for the framework's controller in a chain.
package com.luciad.view.lightspeed.c;

public interface e {

  e getNextController();
}
