// Stand-in for the framework's change listener.
package com.luciad.util;

public interface p {

  void stateChanged(am aEvent);
}
