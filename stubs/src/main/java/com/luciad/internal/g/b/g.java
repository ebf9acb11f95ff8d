// Stand-in for the framework's Swing utilities and the application's window icons.
package com.luciad.internal.g.b;

import java.util.ArrayList;
import java.util.List;

public class g {

  /**
   * The application's window icons: none here.
   */
  public static List JTS = new ArrayList();
}
