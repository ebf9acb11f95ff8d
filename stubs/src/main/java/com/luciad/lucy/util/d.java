// Stand-in for the framework's add-on prefix utilities.
package com.luciad.lucy.util;

public class d {

  public static String getLongPrefix(Class aClass) {
    return aClass.getPackage().getName() + ".";
  }

  public static String getLongPrefixWithClassName(Class aClass) {
    return aClass.getName() + ".";
  }

  public static String getShortPrefix(Class aClass) {
    return aClass.getSimpleName() + ".";
  }
}
