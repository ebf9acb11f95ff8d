package com.tellavio.jgoodies.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A {@link ValueModel} that represents the result of applying an {@link UnaryBooleanValueModel.Op} on another boolean {@link ValueModel}.
 * <p/>
 * The result can be obtained by calling {@link #getValue()}, which will yield a {@link Boolean}.
 * Changes in the argument will be propagated as change events from this ValueModel.
 */
public class UnaryBooleanValueModel extends AbstractValueModel {
  /**
   * The operations that are supported.
   */
  public enum Op {
    /**
     * Invert the boolean value of the operand
     */
    NOT
  }

  private ValueModel operand;
  private Op op;
  boolean value;

  /**
   * Constructor.
   *
   * @param operand  The operand.
   * @param op       The operation that is requested.
   */
  public UnaryBooleanValueModel(ValueModel operand, Op op) {
    this.operand = operand;
    this.op = op;

    PropertyChangeListener listener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        boolean oldValue = value;
        value = compute();
        fireValueChange(oldValue, value);
      }
    };

    // Computed before the listener is attached, so construction fires no change event.
    value = compute();
    this.operand.addValueChangeListener(listener);
  }

  final boolean compute() {
    switch (op) {
    case NOT:
      return !getOperand();
    default:
      // Unreachable while NOT is the only Op. A new Op needs its own case here, or it always
      // yields false.
      return false;
    }
  }

  private boolean getOperand() {
    // The operand must hold a non-null Boolean. Null fails on unboxing, and other types fail the
    // cast.
    return (Boolean) operand.getValue();
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public void setValue(Object newValue) {
    // not supported
  }
}
