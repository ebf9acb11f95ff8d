package com.luciad.aixmviewer.addon.layerstyle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Re-validates the name of the style being edited whenever one of its properties changes, so the
 * name panel's validity follows the edits.
 */
class StyleBeanChangeListener
    implements PropertyChangeListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  StyleBeanChangeListener(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
  }

  /**
   * The edited style is the clone held by the presentation model. With no style selected, the
   * previous validation result is left unchanged.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    IGeometryLayerStyle styleBean = (IGeometryLayerStyle) panel.presentationModel.getNullSuppressingCloningLayerStyleModel().getValue();
    if (styleBean != null) {
      panel.validationResult.setResult(new GeometryLayerStyleValidator().validate(styleBean));
    }
  }
}
