/*
 * Copies each non-null value from a source model into a ForwardingValueModel and fires the change
 * from there.
 */
package com.luciad.aixmviewer.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ForwardListener implements PropertyChangeListener {

  final ForwardingValueModel owner;

  ForwardListener(ForwardingValueModel aOwner) {owner = aOwner;}

  public void propertyChange(PropertyChangeEvent evt) {
    // A null source value is dropped, so the owner keeps its last non-null value.
    if (evt.getNewValue() == null) {
      return;
    }
    Object old = owner.value;
    owner.value = evt.getNewValue();
    owner.fireValueChange(old, owner.value);
  }

}
