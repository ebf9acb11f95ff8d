/*
 * Read-only value model that exposes one of two models' values, chosen by a Boolean selector
 * model. TrueListener, FalseListener and SelectorListener write the shared package-private value
 * field directly. A branch change is passed on only while that branch is selected.
 */
package com.luciad.aixmviewer.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

public class SwitchValueModel extends AbstractValueModel {

  private final ValueModel selector;
  final ValueModel trueModel;
  final ValueModel falseModel;

  Object value;

  public SwitchValueModel(ValueModel aSelector, ValueModel aTrue, ValueModel aFalse) {
    selector = aSelector;
    trueModel = aTrue;
    falseModel = aFalse;
    // The first value is read before any listener is attached, so the selector must already hold a
    // Boolean or construction fails.
    refreshValue();
    addSourceListeners();
  }

  private void addSourceListeners() {
    trueModel.addValueChangeListener(new TrueListener(this));
    falseModel.addValueChangeListener(new FalseListener(this));
    selector.addValueChangeListener(new SelectorListener(this));
  }

  private void refreshValue() {
    if (isSelectorTrue()) {
      value = trueModel.getValue();
    } else {
      value = falseModel.getValue();
    }
  }

  final boolean isSelectorTrue() {
    Object v = selector.getValue();
    if (!(v instanceof Boolean)) {
      // Any non-Boolean value, including null, raises this exception, also from inside the
      // listeners.
      throw new IllegalStateException("Boolean valuemodel must return boolean: " + v);
    }
    return ((Boolean) v);
  }

  public Object getValue() {
    return value;
  }

  /**
   * Writes are ignored.
   */
  public void setValue(Object newValue) {
  }
}
