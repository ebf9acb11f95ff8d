// Stand-in for the framework's point.
package com.luciad.shape;

public interface ILcdPoint {

  double getX();

  double getY();
}
