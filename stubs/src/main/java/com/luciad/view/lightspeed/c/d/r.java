// Stand-in for the framework's select-controller model as handed to a candidates handler.
package com.luciad.view.lightspeed.c.d;

public interface r {
}
