// Part of the framework stand-in: plain time bounds.
package com.luciad.shape;

import java.time.Instant;

public class TimeInterval implements Q {

  private final long fBeginTime;
  private final long fEndTime;

  public TimeInterval(long aBeginTime, long aEndTime) {
    fBeginTime = aBeginTime;
    fEndTime = aEndTime;
  }

  public long getBeginTime() {
    return fBeginTime;
  }

  public long getEndTime() {
    return fEndTime;
  }

  @Override
  public String toString() {
    return "[" + format(fBeginTime) + " .. " + format(fEndTime) + "]";
  }

  private static String format(long aTime) {
    return aTime == Long.MAX_VALUE || aTime == Long.MIN_VALUE ? "open" : Instant.ofEpochMilli(aTime).toString();
  }
}
