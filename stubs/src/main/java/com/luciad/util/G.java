// Stand-in for the framework's filter.
package com.luciad.util;

public interface G<T> {

  boolean accept(Object aObject);
}
