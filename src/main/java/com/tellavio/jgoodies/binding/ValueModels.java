package com.tellavio.jgoodies.binding;

import com.jgoodies.binding.value.ValueModel;

public final class ValueModels {

  private ValueModels() {}

  /**
   * Creates a {@link BinaryBooleanValueModel} that reflects the result of the logical AND between the two given {@link ValueModel}s
   *
   * @param left  The left hand side of the logical AND.
   * @param right The right hand side of the logical AND.
   * @return A {@link ValueModel} whose value is true when both {@code left} and {@code right} are true.
   */
  public static ValueModel and(ValueModel left, ValueModel right) {
    // The result registers listeners on both arguments, which then keep it reachable for as long
    // as they are.
    return new BinaryBooleanValueModel(left, right, BinaryBooleanValueModel.Op.AND);
  }

  /**
   * Creates a {@link UnaryBooleanValueModel} that reflects the result of the logical NOT on the given {@link ValueModel}
   *
   * @param operand The boolean {@link ValueModel} to invert.
   * @return A {@link ValueModel} whose value is true when {@code operand} is false.
   */
  public static ValueModel not(ValueModel operand) {
    // The result registers a listener on the operand, which then keeps it reachable for as long as
    // the operand is.
    return new UnaryBooleanValueModel(operand, UnaryBooleanValueModel.Op.NOT);
  }
}
