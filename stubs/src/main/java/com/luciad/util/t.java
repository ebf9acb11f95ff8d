// Stand-in for the framework's cloneable marker interface.
package com.luciad.util;

public interface t extends ILcdCloneable {
}
