package com.tellavio.jgoodies.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResultModel;

import java.util.EnumSet;

import javax.swing.JComponent;

/**
 * Utility class that connects a validation result model to a swing component
 */
public class ValidationUtils {

  private ValidationUtils() {
    //NOP
  }

  /**
   * Listens to validation messages on the model and adds tooltip and a border to the given components
   * if issues are found
   * with any of the specified keys.
   * When no keys are specified nothing is listened on
   *
   * @param component component to decorate
   * @param model used to listen for changes in
   * @param messageKeys keys to listen for
   */
  public static void validate(JComponent component, ValidationResultModel model, Object... messageKeys) {
    // Defaults to reporting errors and warnings only.
    validate(component, model, EnumSet.of(Severity.ERROR, Severity.WARNING), messageKeys);
  }

  /**
   * Reacts only to later PROPERTY_RESULT changes, so the model's current result is not shown until
   * it is next set. A null or empty key list registers nothing, and each call adds another
   * listener.
   */
  public static void validate(JComponent component, ValidationResultModel model, EnumSet<Severity> severities, Object... messageKeys) {
    if (messageKeys != null && messageKeys.length > 0) {
      ValidationResultListener validationResultListener = new ValidationResultListener(component, messageKeys, severities);
      model.addPropertyChangeListener(ValidationResultModel.PROPERTY_RESULT, validationResultListener);
    }
  }

}
