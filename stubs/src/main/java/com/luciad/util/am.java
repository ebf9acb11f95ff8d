// Stand-in for the framework's change event.
package com.luciad.util;

import java.util.EventObject;

public class am extends EventObject {

  public am(Object aSource) {
    super(aSource);
  }
}
