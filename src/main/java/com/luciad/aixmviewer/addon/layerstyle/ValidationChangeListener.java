/*
 * Property change listener registered by ValidatedPanel.validateAgainst; on any property change of
 * the validation result model, whatever the property, it recomputes the panel's validity from that
 * model.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.validation.ValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ValidationChangeListener
    implements PropertyChangeListener {

  final ValidatedPanel panel;
  final ValidationResultModel model;

  ValidationChangeListener(ValidatedPanel aPanel, ValidationResultModel aValidationResultModel) {
    panel = aPanel;
    model = aValidationResultModel;
  }

  @Override
  public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    panel.updateValidity( model );
  }
}
