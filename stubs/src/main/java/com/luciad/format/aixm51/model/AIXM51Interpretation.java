// Part of the framework stand-in: the interpretation of an AIXM 5.1 time slice.
package com.luciad.format.aixm51.model;

public enum AIXM51Interpretation {

  SNAPSHOT, BASELINE, PERMDELTA, TEMPDELTA;

  /**
   * The interpretation with the given name, or null if there is none.
   */
  public static AIXM51Interpretation forName(String aName) {
    for (AIXM51Interpretation interpretation : values()) {
      if (interpretation.name().equals(aName)) {
        return interpretation;
      }
    }
    return null;
  }
}
