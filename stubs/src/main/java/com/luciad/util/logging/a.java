// Stand-in for the framework's logger interface.
package com.luciad.util.logging;

public interface a {

  void debug(String aMessage);

  void warn(String aMessage);

  void warn(String aMessage, Throwable aThrowable);

  void error(String aMessage);

  void error(String aMessage, Throwable aThrowable);
}
