// Stand-in for the framework's bounds (obfuscated twin of ILcdBounds).
package com.luciad.shape;

public interface i extends ILcdBounds {

  D getLocation();
}
