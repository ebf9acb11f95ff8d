/*
 * Customizer factory that returns the timeline panel for component ID 10 and the navigation panel
 * for ID 6, and passes every other ID to the superclass. Both panels receive the same
 * PreviewState, which is created on the first createComponent call whatever the ID.
 */
package com.luciad.aixmviewer.addon.previewer;

import com.luciad.internal.lucy.frontend.mapcentric.previewer.TLinPreviewerOnMapCustomizerFactory;

import java.awt.Component;
import java.awt.Container;

public class AIXM5PreviewerOnMapCustomizerFactory extends TLinPreviewerOnMapCustomizerFactory {

  private PreviewState previewState;

  protected Component createComponent(int aID, Container aContainer) {
    ensureState();
    if (aID == 10) {
      return new TimelinePanel(getPreviewAddOn(), getLucyEnv(), previewState);
    }
    if (aID == 6) {
      return new NavigationPanel(getPreviewAddOn(), previewState);
    }
    return super.createComponent(aID, aContainer);
  }

  /**
   * Lazily creates the PreviewState that is shared by the navigation panel
   * and the timeline panel.
   */
  private void ensureState() {
    if (previewState == null) {
      previewState = new PreviewState(getPreviewAddOn(), getLucyEnv());
    }
  }

}
