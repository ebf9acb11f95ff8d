// Stand-in for the framework's navigation of a Lightspeed view.
package com.luciad.view.lightspeed.util;

import com.luciad.shape.ILcdBounds;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.k_2;

public class TLspViewNavigationUtil {

  private final LspView fView;

  public TLspViewNavigationUtil(k_2 aView) {
    fView = (LspView) aView;
  }

  /**
   * Centres the view on the centre of the lon/lat bounds, keeping its scale.
   */
  public void center(ILcdBounds aBounds) {
    fView.centerOn(aBounds.getLocation().getX() + aBounds.getWidth() / 2, aBounds.getLocation().getY() + aBounds.getHeight() / 2);
  }
}
