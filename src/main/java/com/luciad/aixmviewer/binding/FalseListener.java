/*
 * Passes changes of a SwitchValueModel's false-branch model on to the switch, but only while the
 * selector reads false.
 */
package com.luciad.aixmviewer.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FalseListener implements PropertyChangeListener {

  final SwitchValueModel owner;

  FalseListener(SwitchValueModel aOwner) {owner = aOwner;}

  public void propertyChange(PropertyChangeEvent evt) {
    // isSelectorTrue throws if the selector doesn't hold a Boolean.
    if (!owner.isSelectorTrue()) {
      owner.value = evt.getNewValue();
      owner.fireValueChange(evt.getOldValue(), evt.getNewValue());
    }
  }

}
