package com.luciad.aixmviewer.addon.layerstyle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Re-validates the name of the style being edited whenever one of its properties changes, and when
 * the edited copy is switched to another style's, so the name panel's validity follows the edits
 * and the style being edited.
 */
class StyleBeanChangeListener
    implements PropertyChangeListener {

  final AbstractAIXMLayerCustomizerPanel panel;

  StyleBeanChangeListener(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
    panel.presentationModel.getNullSuppressingCloningLayerStyleModel().addValueChangeListener(this);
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
