// Stand-in for the framework's Lightspeed styler: what gives a layer's objects their styles.
package com.luciad.view.lightspeed.k.c;

public interface r {
}
