// Stand-in for the framework's XYZ world reference.
package com.luciad.view;

public interface F {
}
