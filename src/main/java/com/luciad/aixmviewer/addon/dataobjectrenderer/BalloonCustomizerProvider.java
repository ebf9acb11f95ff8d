/*
 * Builds a BalloonCustomizerPanel for objects that a BalloonContentFilter over the same content
 * provider accepts, turning each a.a object into an E made of its domain object, model and layer.
 */
package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.lucy.gui.a.j;
import com.luciad.view.swing.E;
import com.luciad.view.swing.ILcdBalloonContentProvider;

/**
 * <p> Customizer provider that creates a content panel based on the {@link ILcdBalloonContentProvider}</p>
 */
class BalloonCustomizerProvider extends com.luciad.lucy.gui.a.b {

  private final ILcdBalloonContentProvider contentProvider;

  BalloonCustomizerProvider(ILcdBalloonContentProvider aContentProvider) {
    super(new BalloonContentFilter(aContentProvider));
    contentProvider = aContentProvider;
  }

  protected j createCustomizerPanelImpl(Object aObject) {
    com.luciad.lucy.util.a.a domainObject = (com.luciad.lucy.util.a.a) aObject;
    E balloonContent = toContentObject(domainObject);
    return new BalloonCustomizerPanel(contentProvider, balloonContent, domainObject);
  }

  /**
   * Shared with BalloonContentFilter, so the filter tests the same kind of E that the panel
   * renders.
   */
  static E toContentObject(com.luciad.lucy.util.a.a aDomainObject) {
    return new E(aDomainObject.getDomainObject(), aDomainObject.getModel(), aDomainObject.getLayer());
  }
}
