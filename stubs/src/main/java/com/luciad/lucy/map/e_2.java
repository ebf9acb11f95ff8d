// Stand-in for the framework's map component.
package com.luciad.lucy.map;

public interface e_2<V, L> {
}
