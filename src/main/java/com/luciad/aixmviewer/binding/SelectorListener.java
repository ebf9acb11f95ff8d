/*
 * When the selector changes, reloads the switch's value from the branch the selector now picks and
 * fires a change.
 */
package com.luciad.aixmviewer.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectorListener implements PropertyChangeListener {

  final SwitchValueModel owner;

  SelectorListener(SwitchValueModel aOwner) {owner = aOwner;}

  public void propertyChange(PropertyChangeEvent evt) {
    if (owner.isSelectorTrue()) {
      owner.value = owner.trueModel.getValue();
      // The old value reported is the other branch's current value, not necessarily the value the
      // switch held before.
      owner.fireValueChange(owner.falseModel.getValue(), owner.value);
    } else {
      owner.value = owner.falseModel.getValue();
      owner.fireValueChange(owner.trueModel.getValue(), owner.value);
    }
  }

}
