// Stand-in for the framework's GXY layer-type provider.
package com.luciad.lucy.map;

import com.luciad.view.gxy.A;

public interface d {

  int getGXYLayerType(A aLayer);
}
