// Stand-in for the framework's format: the model decoders of one kind of data and the test that
// tells its models from others.
package com.luciad.lucy.format;

import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;

public abstract class b {

  private ILcdModelDecoder[] fModelDecoders;

  /**
   * Whether the model is one of this format's.
   */
  public abstract boolean isModelOfFormat(m aModel);

  protected abstract ILcdModelDecoder[] createModelDecoders();

  /**
   * The decoders of this format, made once by {@link #createModelDecoders()}.
   */
  public synchronized ILcdModelDecoder[] getModelDecoders() {
    if (fModelDecoders == null) {
      ILcdModelDecoder[] decoders = createModelDecoders();
      fModelDecoders = decoders == null ? new ILcdModelDecoder[0] : decoders;
    }
    return fModelDecoders.clone();
  }
}
