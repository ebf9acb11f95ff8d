// Stand-in for the framework's integer-indexed model.
package com.luciad.model;

public interface l extends m {

  int size();

  Object elementAt(int aIndex);

  int indexOf(Object aElement);
}
