// Stand-in for the framework's codec of key=value property files.
package com.luciad.lucy.util.e.a;

import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.lucy.util.e.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class f {

  public a_2 Po(String aSourceName) throws IOException {
    if (aSourceName == null) {
      throw new IOException("No source name");
    }
    return av(new TLcdInputStreamFactory().createInputStream(aSourceName));
  }

  public a_2 av(InputStream aStream) throws IOException {
    Properties properties = new Properties();
    try (InputStream stream = aStream) {
      properties.load(stream);
    }
    Map<String, String> values = new HashMap<>();
    for (String key : properties.stringPropertyNames()) {
      values.put(key, properties.getProperty(key).trim());
    }
    return new a_2(values) {
    };
  }
}
