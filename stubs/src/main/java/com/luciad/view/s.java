// Stand-in for the framework's layer. Fire modes: 0 = fire now, 1 = collect until
// fireCollectedSelectionChanges, 2 = no event.
package com.luciad.view;

import com.luciad.model.m;
import com.luciad.util.W;

import java.util.Enumeration;

public interface s extends ILcdLayer, W {

  m getModel();

  String getLabel();

  void setVisible(boolean aVisible);

  boolean isVisible();

  boolean isSelected(Object aObject);

  void selectObject(Object aObject, boolean aSelect, int aFireMode);

  void clearSelection(int aFireMode);

  void fireCollectedSelectionChanges();

  int getSelectionCount();

  Enumeration selectedObjects();
}
