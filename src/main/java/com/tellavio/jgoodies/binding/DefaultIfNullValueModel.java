/*
 * Wraps a source value model so that a null value read, written or reported in a change event
 * shows up as a fixed default instead, while the value itself stays in the source.
 */
package com.tellavio.jgoodies.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A ValueModel that returns a specified value if the argument model returns <code>null</code>.
 */
public class DefaultIfNullValueModel extends AbstractValueModel {
  private ValueModel source;
  private Object defaultValue;

  public DefaultIfNullValueModel(ValueModel source, Object defaultValue) {
    this.source = source;
    this.defaultValue = defaultValue;
    this.source.addValueChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        // Old and new values are both mapped. For example, with default 0, a source change from
        // null to 7 is reported as a change from 0 to 7.
        fireValueChange(valueOrDefault(evt.getOldValue()), valueOrDefault(evt.getNewValue()));
      }
    });
  }

  @Override
  public Object getValue() {
    return valueOrDefault(source.getValue());
  }

  final Object valueOrDefault(Object value) {
    return value != null ? value : defaultValue;
  }

  @Override
  public void setValue(Object value) {
    // Writing null stores the default in the source rather than null.
    source.setValue(valueOrDefault(value));
  }
}
