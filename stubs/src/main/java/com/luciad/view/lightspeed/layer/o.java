// Stand-in for the framework's editable layer.
package com.luciad.view.lightspeed.layer;

public interface o {

  void setEditable(boolean aEditable);
}
