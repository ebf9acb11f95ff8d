/*
 * Refreshes a CloneValueModel's own copy on each source change and announces both the old and the
 * new copies.
 */
package com.luciad.aixmviewer.binding;

import com.luciad.util.ILcdCloneable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class CloneListener implements PropertyChangeListener {

  final CloneValueModel owner;

  CloneListener(CloneValueModel aOwner) {owner = aOwner;}

  public void propertyChange(PropertyChangeEvent evt) {
    // Captured before the value is replaced, so the fired event carries the previous clone.
    ILcdCloneable oldValue = owner.value;
    owner.value = owner.cloneValue(evt.getNewValue());
    owner.fireValueChange(oldValue, owner.value);
  }

}
