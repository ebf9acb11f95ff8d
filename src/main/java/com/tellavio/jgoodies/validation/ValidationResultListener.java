/*
 * Listens to a validation result model and marks one component when the current result holds
 * messages whose key and severity are among those given. On each change it collects the matching
 * messages into an HTML tooltip and wraps the component's border in a ValidationBadgeBorder. When
 * none match, it clears the tooltip and restores the wrapped border. For a spinner, the editor's
 * text field is decorated instead of the spinner itself.
 */
package com.tellavio.jgoodies.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
* Listener that listens to validation messages on a model and updates tooltip and border when invalid aspects are found
**/
class ValidationResultListener implements PropertyChangeListener {

  private JComponent component;
  private HashSet<Object> keys;
  private EnumSet<Severity> severities;

  public ValidationResultListener(JComponent component, Object[] keys, EnumSet<Severity> severities) {
    this.component = component;
    // Keys are matched with contains, so they need consistent equals and hashCode; duplicate keys
    // collapse into one entry.
    this.keys = new HashSet<Object>(Arrays.asList(keys));
    this.severities = EnumSet.copyOf(severities);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Assumes the listener is registered only on a ValidationResultModel; any other event source
    // fails the cast.
    ValidationResultModel validationResultModel = (ValidationResultModel) evt.getSource();
    ValidationResult validationResult = validationResultModel.getResult();

    JComponent textComponent = resolveTextComponent(component);

    if (validationResult.hasMessages()) {
      List<String> foundMessages = new ArrayList<String>();
      for (int i = 0; i < validationResult.getMessages().size(); i++) {
        ValidationMessage vm = validationResult.getMessages().get(i);
        if (keys.contains(vm.key())
            && severities.contains(vm.severity())) {
          foundMessages.add(vm.formattedText());
        }
      }

      if (!foundMessages.isEmpty()) {
        StringBuilder toolTipBuilder = new StringBuilder();
        toolTipBuilder.append("<html><body>");
        for (String message : foundMessages) {
          toolTipBuilder.append(message);
          toolTipBuilder.append("<br/>");
        }
        toolTipBuilder.append("</body></html>");
        textComponent.setToolTipText(toolTipBuilder.toString());

        //replace border, save old
        Border existingBorder = textComponent.getBorder();
        // Wraps only once, so repeated changes with errors keep a single badge, and the saved
        // original border stays the one restored later.
        if (!(existingBorder instanceof ValidationBadgeBorder)) {
          BadgePosition badgePosition = findBadgePosition(textComponent);
          Border badgeBorder = new ValidationBadgeBorder(existingBorder, badgePosition);
          textComponent.setBorder(badgeBorder);
        }
        return;
      }
    }
    //remove tooltip and border
    textComponent.setToolTipText(null);

    Border existingBorder = textComponent.getBorder();
    if (existingBorder instanceof ValidationBadgeBorder) {
      Border originalBorder = ((ValidationBadgeBorder) existingBorder).getBorder();
      textComponent.setBorder(originalBorder);
    }
  }

  /**
   * Right- or trailing-aligned text fields get the badge on the left so it sits away from the
   * text; every other component gets it at bottom right.
   */
  private BadgePosition findBadgePosition(JComponent textComponent) {
    if (textComponent instanceof JTextField) {
      int horizontalAlignment = ((JTextField) textComponent).getHorizontalAlignment();
      if (horizontalAlignment == JTextField.RIGHT || horizontalAlignment == JTextField.TRAILING) {
        return BadgePosition.BOTTOM_LEFT;
      }
    }
    return BadgePosition.BOTTOM_RIGHT;
  }

  private JComponent resolveTextComponent(JComponent component) {
    if (component instanceof JSpinner) {
      JComponent editor = ((JSpinner) component).getEditor();
      if (editor instanceof JSpinner.DefaultEditor) {
        return ((JSpinner.DefaultEditor) editor).getTextField();
      } else {
        return editor;
      }
    }
    return component;
  }
}
