package com.luciad.aixmviewer.addon.layerstyle;

import java.util.Scanner;
import java.util.regex.MatchResult;

/**
 * Takes an encoded name (which may have been created with encodeName(), or
 * imported from an SLD file/symbolizer) and extracts an imported element value
 * for it.
 */
public final class SymbolizerNameEncoderDecoder {

  /**
   * Matches "KEY:value|" directly after the key. The value may hold only letters, digits, spaces,
   * underscores, parentheses and hyphens, so other names never decode.
   */
  private static final String NAME_PATTERN = "\\:([\\p{Alnum} _\\(\\)-]+)\\|";
  static final String UNKNOWN_NAME = "/Unknown/Name/";

  private SymbolizerNameEncoderDecoder() {
    // cannot be instantiated
  }

  /**
   * Decodes the type name from a -- possibly already encoded -- name.
   */
  public static String decodeName(String aEncodedName, String aKey) {
    if (aEncodedName == null) {
      return UNKNOWN_NAME;
    }

    Scanner scanner = new Scanner(aEncodedName);
    // findInLine searches only up to the next line separator. When nothing matches, match() throws
    // IllegalStateException.
    scanner.findInLine(aKey + NAME_PATTERN);
    String result;
    try {
      MatchResult matchResult = scanner.match();
      result = matchResult.group(1);
    } catch (IllegalStateException ise) {
      //key not found, meaning the name is not encoded
      result = UNKNOWN_NAME;
    }
    scanner.close();
    return result;
  }

  /**
   * Adds the given type name to a possible existing aEncodedName, and makes sure
   * the double entries are avoided (will take the last set value).
   */
  public static String encodeName(String encodedName, String aKey, String aName) {
    String oldEncodedName = encodedName;

    // Input without any "|" is discarded entirely, e.g. encodeName(null, "T", "Runway") gives
    // "T:Runway|".
    if (isMissingSeparator(encodedName)) {
      encodedName = "";
    } else if (encodedName.contains(aKey)) {
      Scanner scanner = new Scanner(encodedName);
      scanner.findInLine(aKey + NAME_PATTERN);
      try {
        MatchResult matchResult = scanner.match();
        // Replaces the existing value, e.g. "T:Runway|" with "Taxiway" gives "T:Taxiway|". If the
        // key is present but its value does not match the pattern, a new entry is appended at the
        // end instead.
        return oldEncodedName.replace(formatEntry(aKey, matchResult.group(1)), formatEntry(aKey, aName));
      } catch (IllegalStateException e) {
        scanner.close();
      }
    }
    return encodedName + formatEntry(aKey, aName);
  }

  private static String formatEntry(String aKey, String aName) {
    return aKey + ":" + aName + "|";
  }

  private static boolean isMissingSeparator(String encodedName) {
    return encodedName == null || encodedName.lastIndexOf("|") == -1;
  }

}
