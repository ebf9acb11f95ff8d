package com.tellavio.jgoodies.binding;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EventListener;

/**
 * Creates listener proxies that hold only a weak reference to the wrapped listener and remove themselves
 * from the event source once the wrapped listener has been garbage collected.
 */
public final class WeakListenerFactory {

  /**
   * No instances
   */
  private WeakListenerFactory() {
  }

  /**
   * Create a listener proxy that will remove itself from the source of the next event it receives
   * once the listener it wraps is no longer referenced.
   *
   * @param listenerType the type of the listener
   * @param listener     the delegate listener that will handle the events
   * @param source       the source of the listener events
   * @param methodName   the name of the remove listener method
   * @param <T>          the type of the listener
   * @return a proxy for listener that holds a weak reference to it.
   */
  public static <T extends EventListener> T create(Class<T> listenerType, T listener, Object source, String methodName) {
    Method method;
    try {
      // The remove method is resolved once against the source's runtime class. getMethod finds
      // only public methods, and this one must take exactly listenerType.
      method = source.getClass().getMethod(methodName, listenerType);
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("Could not find method '" + methodName + "' in class '" + source.getClass() + "'", e);
    }
    // The proxy is defined in listenerType's class loader and implements only that interface, so
    // the result can be cast to T but not to the wrapped listener's class.
    return listenerType.cast(Proxy.newProxyInstance(
        listenerType.getClassLoader(), new Class<?>[]{listenerType}, new WeakListenerHandler<>(listener, method)));
  }

  /**
   * Create a listener proxy that will remove itself from the source of the next event it receives
   * once the listener it wraps is no longer referenced.
   * The remove method name is derived by prefixing 'remove' to the simple name of the listener type.
   *
   * @param listenerType the type of the listener
   * @param listener     the delegate listener that will handle the events
   * @param source       the source of the listener events
   * @param <T>          the type of the listener
   * @return a proxy for listener that holds a weak reference to listener.
   */
  public static <T extends EventListener> T create(Class<T> listenerType, T listener, Object source) {
    // For example, PropertyChangeListener gives removePropertyChangeListener.
    return create(listenerType, listener, source, "remove" + listenerType.getSimpleName());
  }
}
