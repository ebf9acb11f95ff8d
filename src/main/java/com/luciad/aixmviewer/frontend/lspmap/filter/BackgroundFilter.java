package com.luciad.aixmviewer.frontend.lspmap.filter;

import com.luciad.aixmviewer.addon.background.BackgroundLayer;
import com.luciad.util.G;

/**
 * This filter shall only allow removable {@link com.luciad.aixmviewer.addon.background.BackgroundLayer}s, and all other layers.
 */
public class BackgroundFilter implements G {

  @Override
  public boolean accept(Object object) {
    // Objects that are not a BackgroundLayer, including null, are always accepted. A background
    // layer is accepted only when removable.
    return !(object instanceof BackgroundLayer) || ((BackgroundLayer) object).isRemovable();
  }
}
