// Stand-in for the framework's out-of-bounds error of a transformation.
package com.luciad.util;

public class aL extends Exception {

  public aL(String aMessage) {
    super(aMessage);
  }
}
