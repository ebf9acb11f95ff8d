// Stand-in for the framework's layer style: the way a layer is styled.
package com.luciad.lucy.map;

public interface i {
}
