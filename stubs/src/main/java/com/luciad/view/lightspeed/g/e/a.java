// Stand-in for the framework's shape (body) painter.
package com.luciad.view.lightspeed.g.e;

import com.luciad.view.lightspeed.g.BasePainter;

public class a extends BasePainter {
}
