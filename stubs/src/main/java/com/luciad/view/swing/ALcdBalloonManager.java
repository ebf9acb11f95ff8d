// Stand-in for the framework's balloon manager.
package com.luciad.view.swing;

public abstract class ALcdBalloonManager {
}
