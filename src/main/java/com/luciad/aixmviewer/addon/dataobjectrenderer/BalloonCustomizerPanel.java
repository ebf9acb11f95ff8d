/*
 * Customizer panel that shows the content provider's component for one domain object in the centre
 * of a BorderLayout, handing its superclass a DomainObjectFilter for that object.
 */
package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.view.swing.E;
import com.luciad.view.swing.ILcdBalloonContentProvider;

import java.awt.BorderLayout;

class BalloonCustomizerPanel extends com.luciad.lucy.gui.a.c {

  private ILcdBalloonContentProvider contentProvider;
  private E balloonContent;

  BalloonCustomizerPanel(ILcdBalloonContentProvider aBalloonContentProvider, E aBalloonContent, com.luciad.lucy.util.a.a aDomainObject) {
    super(new DomainObjectFilter(aDomainObject), null);
    contentProvider = aBalloonContentProvider;
    balloonContent = aBalloonContent;
    setLayout(new BorderLayout());
    add(aBalloonContentProvider.getContent(aBalloonContent), BorderLayout.CENTER);
  }

  @Override
  protected boolean applyChangesImpl() {
    // Nothing is edited in this panel, so applying reports success.
    return true;
  }

  protected void updateCustomizerPanelFromObject(boolean filterCheck) {
    // The old content is removed before a new component is built from the same E, so the panel
    // holds one content at a time.
    removeAll();
    add(contentProvider.getContent(balloonContent), BorderLayout.CENTER);
  }

  private static E toContentObject(com.luciad.lucy.util.a.a aDomainObject) {
    return new E(aDomainObject.getDomainObject(), aDomainObject.getModel(), aDomainObject.getLayer());
  }
}
