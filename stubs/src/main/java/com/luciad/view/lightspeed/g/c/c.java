// Stand-in for the framework's label painter.
package com.luciad.view.lightspeed.g.c;

import com.luciad.view.lightspeed.g.BasePainter;

public class c extends BasePainter {
}
