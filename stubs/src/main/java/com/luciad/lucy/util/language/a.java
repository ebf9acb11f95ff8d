// Stand-in for the framework's translation: no translations, the text itself.
package com.luciad.lucy.util.language;

public class a {

  public static String KG(String aText) {
    return aText;
  }
}
