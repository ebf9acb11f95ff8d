/*
 * Checks a style's name and adds one ERROR message keyed by NAME for each failed rule, returning
 * an empty result when the name is valid.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.message.SimpleValidationMessage;

/**
 * Assures the validity of the given style's name.
 *
 */
public class GeometryLayerStyleValidator
    implements Validator<IGeometryLayerStyle> {

  public static final Object NAME = "name";
  /**
   * One or more letters, digits, spaces, underscores, parentheses or hyphens; for example "Route
   * (A)-1" passes and "A/B" fails.
   */
  static final String NAME_PATTERN = "[\\p{Alnum} _\\(\\)-]+";

  @Override
  public ValidationResult validate( IGeometryLayerStyle aStyle ) {
    ValidationResult validationResult = new ValidationResult();

    String styleName = aStyle.getName();

    if ( styleName == null || styleName.isEmpty() ) {
      validationResult.add( new SimpleValidationMessage( "Style name is empty", Severity.ERROR, NAME ) );
    }
    // An empty name also fails the pattern and so yields two messages, while a null name yields
    // only the first.
    if ( styleName != null && !styleName.matches( NAME_PATTERN ) ) {
      validationResult.add( new SimpleValidationMessage( "Style name can only contain: letters, digits, space, underscore, parentheses or dashes",
                                                         Severity.ERROR, NAME ) );
    }

    return validationResult;
  }

}
