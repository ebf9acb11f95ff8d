// Stand-in for the framework's GXY layer.
package com.luciad.view.gxy;

import com.luciad.view.s;

public interface A extends s {
}
