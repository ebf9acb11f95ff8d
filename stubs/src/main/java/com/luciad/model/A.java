// Stand-in for the framework's model tree node.
package com.luciad.model;

import java.util.Enumeration;

public interface A {

  /**
   * The child models (each an {@link m}), in the order they were added.
   */
  Enumeration aal();
}
