// Stand-in for the framework's format wrapper: a format that delegates to another one.
package com.luciad.lucy.format;

import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;

public class g extends b {

  private final b fDelegate;

  public g(b aDelegate) {
    fDelegate = aDelegate;
  }

  public boolean isModelOfFormat(m aModel) {
    return fDelegate.isModelOfFormat(aModel);
  }

  /**
   * The delegate's decoders; a subclass may give its own instead.
   */
  protected ILcdModelDecoder[] createModelDecoders() {
    return fDelegate.getModelDecoders();
  }
}
