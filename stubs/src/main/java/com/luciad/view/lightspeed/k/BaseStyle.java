// Part of the framework stand-in: the base of the Lightspeed styles. A style is also a styler that
// gives every object that style. Styles keep what is set; the stand-in draws nothing.
package com.luciad.view.lightspeed.k;

import com.luciad.view.lightspeed.k.c.r;

public abstract class BaseStyle implements r {
}
