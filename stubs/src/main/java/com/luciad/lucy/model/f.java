// Stand-in for the framework's model content-type provider.
package com.luciad.lucy.model;

import com.luciad.model.m;

public interface f {

  int getModelContentType(m aModel);
}
