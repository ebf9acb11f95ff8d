/*
 * Loads a Properties set from a named source, reading through the stream a j opens for that name;
 * try-with-resources closes it and any IOException becomes an unchecked RuntimeException.
 */
package com.luciad.aixmviewer.config;

import com.luciad.io.j;

import java.io.IOException;
import java.util.Properties;

public final class PropertiesLoader {

  private PropertiesLoader() {
  }

  public static Properties load(String aSourceName) {
    Properties properties = new Properties();
    j source = new j();
    source.setSourceName(aSourceName);
    try (java.io.InputStream in = source.erN()) {
      properties.load(in);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return properties;
  }
}
