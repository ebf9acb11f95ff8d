package com.luciad.aixmviewer.addon.amxm;

import com.luciad.lucy.model.f;
import com.luciad.model.m;

/**
 * Provides the content type of the AMXM models.
 *
 */
class ContentTypeProvider implements f {
  final AMXMFormat format;

  ContentTypeProvider(AMXMFormat format) {
    this.format = format;
  }

  @Override
  public int getModelContentType(m aModel) {
    // Every model gets content type 2, including null.
    return 2;
  }
}
