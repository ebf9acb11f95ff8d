// Stand-in for the framework's selection, a source of selection events.
package com.luciad.util;

public interface W {
}
