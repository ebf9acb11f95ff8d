package com.tellavio.jgoodies.binding;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Invocation handler that forwards calls to a weakly referenced listener and, once that listener
 * is gone, removes the proxy from the source of the received event.
 */
class WeakListenerHandler<T> implements InvocationHandler {

  /**
   * Only a weak reference is held, so the proxy does not keep the listener alive.
   */
  private WeakReference<T> listenerRef;
  private Method method;

  WeakListenerHandler(T listener, Method method) {
    this.listenerRef = new WeakReference<>(listener);
    this.method = method;
  }

  @Override
  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    // The proxy is its own identity, so that the source can find it again to remove it.
    if (m.getName().equals("equals") && m.getParameterCount() == 1) {
      return proxy == args[0];
    } else if (m.getName().equals("hashCode") && m.getParameterCount() == 0) {
      return System.identityHashCode(proxy);
    }
    T listener = listenerRef.get();
    // Once the listener is collected, the event is dropped and the proxy detaches itself from the
    // source of the first EventObject argument.
    if (listener == null) {
      Object source = null;
      for (Object arg : args == null ? new Object[0] : args) {
        if (arg instanceof EventObject) {
          source = ((EventObject) arg).getSource();
          break;
        }
      }
      // With no EventObject argument, nothing is removed and the call returns null.
      if (source != null) {
        method.invoke(source, proxy);
      }
      return null;
    }

    return m.invoke(listener, args);
  }
}
