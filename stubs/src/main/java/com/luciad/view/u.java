// Stand-in for the framework's layered: a container of layers.
package com.luciad.view;

import java.util.Enumeration;

public interface u {

  Enumeration layers();

  void removeLayer(s aLayer);
}
