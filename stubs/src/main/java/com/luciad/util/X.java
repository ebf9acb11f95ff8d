// Stand-in for the framework's selection listener.
package com.luciad.util;

public interface X {

  void selectionChanged(bc aEvent);
}
