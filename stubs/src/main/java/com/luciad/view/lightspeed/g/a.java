// Stand-in for the framework's Lightspeed painter.
package com.luciad.view.lightspeed.g;

public interface a {
}
