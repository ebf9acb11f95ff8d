package com.luciad.aixmviewer.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes changes of a SwitchValueModel's true-branch model on to the switch, but only while the
 * selector reads true.
 */
class TrueListener implements PropertyChangeListener {

  final SwitchValueModel owner;

  TrueListener(SwitchValueModel aOwner) {owner = aOwner;}

  public void propertyChange(PropertyChangeEvent evt) {
    // isSelectorTrue throws if the selector doesn't hold a Boolean.
    if (owner.isSelectorTrue()) {
      owner.value = evt.getNewValue();
      owner.fireValueChange(evt.getOldValue(), evt.getNewValue());
    }
  }

}
