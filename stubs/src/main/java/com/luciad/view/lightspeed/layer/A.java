// Stand-in for the framework's vector layer.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.m;

public class A extends BaseLayer implements o {

  public A(m aModel, String aLabel, q aType) {
    super(aModel, aLabel);
  }
}
