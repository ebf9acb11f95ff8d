// Stand-in for the framework's point list.
package com.luciad.shape;

public interface E {

  int getPointCount();

  D getPoint(int aIndex);
}
