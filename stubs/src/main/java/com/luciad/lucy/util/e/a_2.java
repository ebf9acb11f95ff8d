// Stand-in for the framework's properties (preferences) of the application and its add-ons.
package com.luciad.lucy.util.e;

import java.util.Map;

public abstract class a_2 {

  private final Map<String, String> fValues;

  protected a_2(Map<String, String> aValues) {
    fValues = aValues;
  }

  public String aq(String aKey, String aDefault) {
    String value = fValues.get(aKey);
    return value == null ? aDefault : value;
  }

  public int w(String aKey, int aDefault) {
    String value = fValues.get(aKey);
    return value == null ? aDefault : Integer.parseInt(value.trim());
  }

  public Object F(String aKey, Object aDefault) {
    String value = fValues.get(aKey);
    return value == null ? aDefault : value;
  }
}
