// Stand-in for the framework's event-thread utility.
package com.luciad.internal.view;

import javax.swing.SwingUtilities;

public class O {

  /**
   * Runs the runnable on the Swing event thread: now when called on it, else as soon as it can.
   */
  public static void D(Runnable aRunnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      aRunnable.run();
    } else {
      SwingUtilities.invokeLater(aRunnable);
    }
  }
}
