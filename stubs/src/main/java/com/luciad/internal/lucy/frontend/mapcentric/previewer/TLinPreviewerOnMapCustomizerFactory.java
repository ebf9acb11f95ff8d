// Stand-in for the framework's factory of the previewer's on-map components.
package com.luciad.internal.lucy.frontend.mapcentric.previewer;

import com.luciad.lucy.addons.previewer.TLcyPreviewAddOn;
import com.luciad.lucy.d;

import java.awt.Component;
import java.awt.Container;

public class TLinPreviewerOnMapCustomizerFactory {

  private TLcyPreviewAddOn fPreviewAddOn;
  private d fLucyEnv;

  /**
   * Called by the previewer before it asks for the first component.
   */
  public void setUp(TLcyPreviewAddOn aPreviewAddOn, d aLucyEnv) {
    fPreviewAddOn = aPreviewAddOn;
    fLucyEnv = aLucyEnv;
  }

  public TLcyPreviewAddOn getPreviewAddOn() {
    return fPreviewAddOn;
  }

  public d getLucyEnv() {
    return fLucyEnv;
  }

  /**
   * The component for the id, to be put in the container; null for an id without one.
   */
  public Component createOnMapComponent(int aID, Container aContainer) {
    return createComponent(aID, aContainer);
  }

  /**
   * The framework's own components are not part of the stand-in: null for every id.
   */
  protected Component createComponent(int aID, Container aContainer) {
    return null;
  }
}
