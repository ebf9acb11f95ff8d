// Stand-in for the framework's runnable that works on one GXY layer.
package com.luciad.view.gxy.a;

import com.luciad.view.gxy.A;

public interface a {

  void run(A aLayer);
}
