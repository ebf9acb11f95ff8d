package com.tellavio.jgoodies.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A {@link ValueModel} that represents the result of applying an {@link BinaryBooleanValueModel.Op} on two other boolean
 * {@link ValueModel}s.
 * <p/>
 * The result can be obtained by calling {@link #getValue()}, which will yield a {@link Boolean}.
 * Changes in the two arguments will be propagated as change events from this ValueModel.
 */
public class BinaryBooleanValueModel extends AbstractValueModel {
  /**
   * Possible operations between two {@link ValueModel}s.
   */
  public enum Op {
    /**
     * Both arguments are true.
     */
    AND,
    /**
     * At least one of the arguments is true.
     */
    OR,
    /**
     * Exactly one of the arguments is true.
     */
    XOR
  }

  private ValueModel left;
  private ValueModel right;
  private Op op;
  /**
   * Cached result. getValue returns it without recomputing.
   */
  boolean value;

  /**
   * Constructor.
   *
   * @param left  The first argument.
   * @param right The second argument.
   * @param op    The operation that is requested.
   */
  public BinaryBooleanValueModel(ValueModel left, ValueModel right, Op op) {
    this.left = left;
    this.right = right;
    this.op = op;

    PropertyChangeListener listener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        // The old value is captured before recomputing, so the event carries the previous result.
        boolean oldValue = value;
        value = compute();
        fireValueChange(oldValue, value);
      }
    };

    // The value is computed before the listeners are attached, so construction fires no change
    // event.
    value = compute();
    this.left.addValueChangeListener(listener);
    this.right.addValueChangeListener(listener);
  }

  final boolean compute() {
    // AND and OR short-circuit, so right is not read when left already decides the result.
    switch (op) {
    case AND:
      return asBoolean(left) && asBoolean(right);
    case OR:
      return asBoolean(left) || asBoolean(right);
    case XOR:
      // bitwise XOR on booleans acts as a logical XOR
      return asBoolean(left) ^ asBoolean(right);
    default:
      return false;
    }
  }

  private boolean asBoolean(ValueModel model) {
    // Both operands must hold a non-null Boolean. Null fails on unboxing, and other types fail the
    // cast.
    return (Boolean) model.getValue();
  }

  @Override
  public Object getValue() {
    return value;
  }

  /**
   * Writes are ignored. The value only follows the operands.
   */
  @Override
  public void setValue(Object newValue) {
    // not supported
  }
}
