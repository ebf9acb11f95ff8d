// Stand-in for the framework's tool bar.
package com.luciad.lucy.gui;

public interface O extends z {
}
