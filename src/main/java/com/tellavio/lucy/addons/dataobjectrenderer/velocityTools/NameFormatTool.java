package com.tellavio.lucy.addons.dataobjectrenderer.velocityTools;

/**
 * Tool to format type names in templates.
 */
public class NameFormatTool {

  /**
   * Strips a trailing "Type" and then a trailing "_" from the given name.
   *
   * @param originalName The original name
   * @return The given name without the trailing "Type" and "_", or null if the given name is null.
   */
  public String formatTypeName(String originalName) {
    if (originalName == null) {
      return null;
    }

    String name = originalName;

    // E.g. "Road_Type" becomes "Road_" and then "Road". At most one "Type" and one "_" are
    // removed, and "Type" alone yields "".
    if (originalName.endsWith("Type")) {
      name = originalName.substring(0, originalName.length() - 4);
    }
    if (name.endsWith("_")) {
      name = name.substring(0, name.length() - 1);
    }

    return name;
  }

}
