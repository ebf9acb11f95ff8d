// Stand-in for the framework's editable 3D bounds.
package com.luciad.shape.b;

import com.luciad.shape.i;

public interface v extends i {

  void setTo3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth);
}
