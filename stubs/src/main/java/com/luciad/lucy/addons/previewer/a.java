// Stand-in for the framework's previewer listener.
package com.luciad.lucy.addons.previewer;

public interface a {

  void a(p aEvent);
}
