// Stand-in for the framework's action-bar listener.
package com.luciad.lucy.gui;

public interface A {

  void actionBarChanged(z aActionBar);
}
