// Stand-in for the framework's change source.
package com.luciad.util;

public interface q {

  void addChangeListener(p aListener);

  void removeChangeListener(p aListener);
}
