package com.luciad.aixmviewer.frontend;

/**
 * Interface for classes that are used for registering listeners. Implementations should keep a list of all registered
 * listeners and forward events only to those.
 */
public interface ListenerRegistry {

  /**
   * Actively add a listener for events.
   * @param aListener ObstacleSink to add.
   */
  void addListener(ObstacleSink aListener);

  /**
   * Actively remove a listener for events.
   * @param aListener ObstacleSink to remove.
   */
  void removeListener(ObstacleSink aListener);
}
