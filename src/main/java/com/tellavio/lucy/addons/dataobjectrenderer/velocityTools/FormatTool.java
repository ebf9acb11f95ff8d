package com.tellavio.lucy.addons.dataobjectrenderer.velocityTools;

/**
 * Velocity tool that writes property values as HTML text.
 */
public class FormatTool {

  /**
   * Returns the value's text with the HTML special characters escaped, or "" for null.
   */
  public String format(Object value) {
    if (value == null) {
      return "";
    }
    return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
