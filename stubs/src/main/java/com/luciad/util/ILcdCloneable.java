// Stand-in for the framework's public-clone interface.
package com.luciad.util;

public interface ILcdCloneable extends Cloneable {

  Object clone();
}
