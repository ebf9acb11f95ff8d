/*
 * Panel that keeps a boolean validity flag in step with validation results and drives the enabled
 * state of components from it. validateAgainst sets the flag from the current result and keeps it
 * updated through a ValidationChangeListener. disableIfPanelInvalid binds a component's enabled
 * property to the flag.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.ValidationResultModel;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ValidatedPanel
    extends JPanel {

  /**
   * Starts true, so bound buttons stay enabled until a validation model is attached.
   */
  private ValueHolder validity = new ValueHolder( true );

  public ValidatedPanel(LayoutManager layoutManager) {
    super(layoutManager);
  }

  public void disableIfPanelInvalid(Component button) {
    button.setEnabled((Boolean)validity.getValue());
    PropertyConnector.connectAndUpdate( validity, button, "enabled" );
  }

  public void validateAgainst(ValidationResultModel validationResultModel) {
    updateValidity(validationResultModel);
    validationResultModel.addPropertyChangeListener(new ValidationChangeListener(this, validationResultModel));
  }

  final void updateValidity(ValidationResultModel validationResultModel) {
    // Valid means the result holds no messages at all, so warnings disable bound buttons as well
    // as errors.
    validity.setValue( validationResultModel.getResult().isEmpty() );
  }
}
