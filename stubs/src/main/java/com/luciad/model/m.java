// Stand-in for the framework's model, with the edits the project makes. Fire modes: 0 = fire now,
// 1 = collect, 2 = no event.
package com.luciad.model;

public interface m extends ILcdModel {

  void setModelReference(ILcdModelReference aReference);

  void addElement(Object aElement, int aFireMode);
}
