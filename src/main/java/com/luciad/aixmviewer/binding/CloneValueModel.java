/*
 * Read-only value model that holds its own clone of another model's ILcdCloneable value. It clones
 * once at construction, and CloneListener swaps in a fresh clone on each source change.
 */
package com.luciad.aixmviewer.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;
import com.luciad.util.ILcdCloneable;

public class CloneValueModel extends AbstractValueModel {

  ILcdCloneable value;

  public CloneValueModel(ValueModel valueModel) {
    value = cloneValue(valueModel.getValue());
    valueModel.addValueChangeListener(new CloneListener(this));
  }

  final ILcdCloneable cloneValue(Object o) {
    // A null value stays null; a non-null value that isn't ILcdCloneable fails with
    // ClassCastException.
    return o == null ? null : (ILcdCloneable) ((ILcdCloneable) o).clone();
  }

  public ILcdCloneable getClonedValue() {
    return value;
  }

  /**
   * Writes are ignored, so the value only changes through the source.
   */
  public void setValue(Object newValue) {

  }

  public Object getValue() {
    return getClonedValue();
  }
}
