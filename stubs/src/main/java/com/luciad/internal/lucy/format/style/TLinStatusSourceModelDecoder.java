// Stand-in for the framework's decoder decorator that reports the status of each decoding.
package com.luciad.internal.lucy.format.style;

import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;

import java.io.IOException;
import java.util.logging.Logger;

public class TLinStatusSourceModelDecoder implements ILcdModelDecoder {

  private static final Logger LOGGER = Logger.getLogger(TLinStatusSourceModelDecoder.class.getName());

  private final ILcdModelDecoder fDelegate;

  public TLinStatusSourceModelDecoder(ILcdModelDecoder aDelegate) {
    fDelegate = aDelegate;
  }

  public String getDisplayName() {
    return fDelegate.getDisplayName();
  }

  public boolean canDecodeSource(String aSourceName) {
    return fDelegate.canDecodeSource(aSourceName);
  }

  /**
   * The delegate's model, unchanged; the start and the end of the decoding are logged (fine level).
   */
  public m decode(String aSourceName) throws IOException {
    LOGGER.fine("Loading " + aSourceName);
    m model = fDelegate.decode(aSourceName);
    LOGGER.fine("Loaded " + aSourceName);
    return model;
  }
}
