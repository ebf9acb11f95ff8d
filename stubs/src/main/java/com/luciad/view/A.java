// Stand-in for the framework's view.
package com.luciad.view;

public interface A {

  void a(boolean aRepaint, Object aSource, String aMessage);
}
