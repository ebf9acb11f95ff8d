// Stand-in for the framework's handler of selection candidates.
package com.luciad.view.lightspeed.c.d;

import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.u;

import java.util.List;

public interface b {

  void a(a aInput, r aModel, k_2 aView, List<u> aCandidates);
}
