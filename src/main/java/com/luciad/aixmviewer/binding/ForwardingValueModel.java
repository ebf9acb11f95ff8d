package com.luciad.aixmviewer.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

/**
 * A ValueModel implementation that forwards the non-null changes of a single source value model.
 */

public class ForwardingValueModel extends AbstractValueModel {

  /**
   * Stays null until the source first reports a non-null value; the constructor does not read the
   * source's current value.
   */
  Object value;

  public ForwardingValueModel(ValueModel aSource) {
    aSource.addValueChangeListener(new ForwardListener(this));
  }


  public Object getValue() {
    return value;
  }

  public void setValue(Object newValue) {
    // Nulls are dropped, so once set the value never returns to null.
    if (newValue == null) {
      return;
    }
    Object old = value;
    value = newValue;
    fireValueChange(old, value);
  }
}
