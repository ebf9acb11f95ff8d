// Stand-in for the framework's point (obfuscated twin of ILcdPoint).
package com.luciad.shape;

public interface D extends ILcdPoint {
}
