/*
 * Attaches itself as a java.util.logging handler to the logger named after a class and detaches on
 * close. Meanwhile it records the raw message of each record that reaches it, in arrival order,
 * without formatting or parameter substitution.
 */
package com.luciad.aixmviewer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Collects the messages logged for a class while it is open.
 */
public class LogCapture extends Handler implements AutoCloseable {

  public final List<String> messages = new ArrayList<>();
  private final Logger logger;

  public LogCapture(Class<?> aClass) {
    logger = Logger.getLogger(aClass.getName());
    logger.addHandler(this);
  }

  @Override
  public void publish(LogRecord aRecord) {
    messages.add(aRecord.getMessage());
  }

  @Override
  public void flush() {
  }

  @Override
  public void close() {
    // Without this the handler would stay on the shared logger, and later tests would keep adding
    // to this list.
    logger.removeHandler(this);
  }
}
