package com.tellavio.jgoodies.binding;

import com.jgoodies.binding.value.AbstractValueModel;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A {@link com.jgoodies.binding.value.ValueModel} that checks if a {@link ListModel} is empty.
 * <p/>
 * The result can be checked by calling {@link #getValue()}, which will yield a {@link Boolean}.
 * Changes in the {@link ListModel} will be propagated as change events from this ValueModel.
 */
public class IsEmptyListValueModel extends AbstractValueModel {

  private ListModel list;
  private boolean empty;

  public IsEmptyListValueModel(ListModel list) {
    this.list = list;
    this.list.addListDataListener(new ListDataListener() {
      @Override
      public void intervalAdded(ListDataEvent e) {
        IsEmptyListValueModel.this.update();
      }

      @Override
      public void intervalRemoved(ListDataEvent e) {
        IsEmptyListValueModel.this.update();
      }

      @Override
      public void contentsChanged(ListDataEvent e) {
        IsEmptyListValueModel.this.update();
      }
    });
    // Runs after the listener is attached, so no list change is missed. At this point the model
    // has no listeners of its own to notify.
    update();
  }

  final void update() {
    boolean oldValue = empty;
    // Every list event recomputes emptiness from the size, so the event details are ignored.
    empty = list.getSize() == 0;
    fireValueChange(oldValue, empty);
  }

  @Override
  public Object getValue() {
    return empty;
  }

  @Override
  public void setValue(Object value) {
    // not supported
  }
}
