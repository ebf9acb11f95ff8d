// Stand-in for the framework's logger factory: loggers that write to java.util.logging.
package com.luciad.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class c {

  public static a getLogger(Class aClass) {
    Logger logger = Logger.getLogger(aClass.getName());
    return new a() {
      public void debug(String aMessage) {
        logger.fine(aMessage);
      }

      public void warn(String aMessage) {
        logger.warning(aMessage);
      }

      public void warn(String aMessage, Throwable aThrowable) {
        logger.log(Level.WARNING, aMessage, aThrowable);
      }

      public void error(String aMessage) {
        logger.severe(aMessage);
      }

      public void error(String aMessage, Throwable aThrowable) {
        logger.log(Level.SEVERE, aMessage, aThrowable);
      }
    };
  }
}
