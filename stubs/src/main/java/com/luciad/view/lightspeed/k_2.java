// Stand-in for the framework's Lightspeed view.
package com.luciad.view.lightspeed;

import com.luciad.util.X;
import com.luciad.view.A;
import com.luciad.view.F;
import com.luciad.view.s;
import com.luciad.view.t;
import com.luciad.view.w;
import com.luciad.view.y;

public interface k_2 extends A, y {

  t cpH();

  int ji();

  s wl(int aIndex);

  void d(s aLayer);

  void a(w aListener);

  void b(X aListener);

  void c(X aListener);

  com.luciad.view.lightspeed.b.b cpQ();

  F getXYZWorldReference();
}
