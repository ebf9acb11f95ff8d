/*
 * Checks WeakListenerFactory.create. The proxy it returns forwards property changes while the
 * listener is strongly reachable; once the listener has been garbage collected, the next event
 * makes the proxy remove itself from the source. Source has public add and remove methods for
 * PropertyChangeListener, and the test fires events and counts listeners through its
 * PropertyChangeSupport.
 */
package com.tellavio.jgoodies.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WeakListenerFactoryTest {

  public static class Source {
    final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener aListener) {
      support.addPropertyChangeListener(aListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener aListener) {
      support.removePropertyChangeListener(aListener);
    }
  }

  @Test
  void theProxyForwardsWhileTheListenerLivesAndRemovesItselfOnceItIsCollected() throws Exception {
    Source source = new Source();
    List<Object> received = new ArrayList<>();
    PropertyChangeListener listener = e -> received.add(e.getNewValue());
    source.addPropertyChangeListener(WeakListenerFactory.create(PropertyChangeListener.class, listener, source));

    source.support.firePropertyChange("value", 1, 2);
    assertEquals(List.of(2), received);

    // The weak reference shows when the collector has cleared the listener.
    WeakReference<PropertyChangeListener> reference = new WeakReference<>(listener);
    listener = null;
    // Runs up to 100 rounds of System.gc and a 10 ms sleep: System.gc is only a hint, so the loop
    // waits for the reference to clear.
    for (int i = 0; i < 100 && reference.get() != null; i++) {
      System.gc();
      Thread.sleep(10);
    }
    // This event reaches a proxy whose listener is gone, so nothing more is received and the
    // source is left with no listeners.
    source.support.firePropertyChange("value", 2, 3);

    assertEquals(List.of(2), received);
    assertEquals(0, source.support.getPropertyChangeListeners().length);
  }
}
