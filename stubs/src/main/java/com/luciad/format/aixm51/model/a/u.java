// Stand-in for the framework's AIXM 5.1 dataset message.
package com.luciad.format.aixm51.model.a;

import com.luciad.datamodel.ILcdDataObject;

public class u {

  private final ILcdDataObject fMetadata;

  public u(ILcdDataObject aMetadata) {
    fMetadata = aMetadata;
  }

  /**
   * The message metadata, or null when the message has none.
   */
  public ILcdDataObject getMetadata() {
    return fMetadata;
  }
}
