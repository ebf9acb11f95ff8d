// Stand-in for the framework's layered view whose layers form a tree.
package com.luciad.view;

public interface y extends u {
}
