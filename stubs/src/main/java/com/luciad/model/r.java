// Stand-in for the framework's model descriptor.
package com.luciad.model;

public interface r {

  String getTypeName();

  String getSourceName();

  String getDisplayName();
}
