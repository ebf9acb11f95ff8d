// Stand-in for the framework's balloon content provider.
package com.luciad.view.swing;

import javax.swing.JComponent;

public interface ILcdBalloonContentProvider {

  boolean canGetContent(a aBalloonDescriptor);

  JComponent getContent(a aBalloonDescriptor);
}
