// Stand-in for the framework's Lightspeed layer.
package com.luciad.view.lightspeed.layer;

import com.luciad.view.s;

public interface p extends s {
}
