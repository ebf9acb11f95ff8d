// Part of the framework stand-in: a plain model descriptor.
package com.luciad.model;

public class ModelDescriptor implements r {

  private String fSourceName;
  private String fTypeName;
  private String fDisplayName;

  public ModelDescriptor(String aSourceName, String aTypeName, String aDisplayName) {
    fSourceName = aSourceName;
    fTypeName = aTypeName;
    fDisplayName = aDisplayName;
  }

  public String getTypeName() {
    return fTypeName;
  }

  public String getSourceName() {
    return fSourceName;
  }

  public String getDisplayName() {
    return fDisplayName;
  }

  public void setSourceName(String aSourceName) {
    fSourceName = aSourceName;
  }

  public void setDisplayName(String aDisplayName) {
    fDisplayName = aDisplayName;
  }
}
