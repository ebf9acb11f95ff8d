// Stand-in for the framework's shape marker interface.
package com.luciad.shape;

public interface L {
}
