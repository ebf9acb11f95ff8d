/*
 * Filter for BalloonCustomizerProvider that accepts an a.a object only when the balloon content
 * provider can give content for its E.
 */
package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.util.G;
import com.luciad.view.swing.ILcdBalloonContentProvider;

class BalloonContentFilter implements G {

  final ILcdBalloonContentProvider contentProvider;

  BalloonContentFilter(ILcdBalloonContentProvider aContentProvider) {
    contentProvider = aContentProvider;
  }

  @Override
  public boolean accept(Object objectToTest) {
    if (objectToTest instanceof com.luciad.lucy.util.a.a) {
      return contentProvider.canGetContent(BalloonCustomizerProvider.toContentObject((com.luciad.lucy.util.a.a) objectToTest));
    }

    // Anything else, including null, is rejected.
    return false;
  }
}
