// Part of the framework stand-in: a plain integer-indexed model of objects in a list.
package com.luciad.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class VectorModel implements l {

  private final List<Object> fElements = new ArrayList<>();
  private r fModelDescriptor;
  private ILcdModelReference fModelReference;

  public VectorModel(r aModelDescriptor, ILcdModelReference aModelReference) {
    fModelDescriptor = aModelDescriptor;
    fModelReference = aModelReference;
  }

  public Enumeration elements() {
    return Collections.enumeration(new ArrayList<>(fElements));
  }

  public r getModelDescriptor() {
    return fModelDescriptor;
  }

  public void setModelDescriptor(r aModelDescriptor) {
    fModelDescriptor = aModelDescriptor;
  }

  public ILcdModelReference getModelReference() {
    return fModelReference;
  }

  public void setModelReference(ILcdModelReference aReference) {
    fModelReference = aReference;
  }

  /**
   * aFireMode is ignored here and in removeAllElements, so no model change event is ever sent,
   * whereas the framework's models notify listeners according to the fire mode.
   */
  public void addElement(Object aElement, int aFireMode) {
    fElements.add(aElement);
  }

  public void removeAllElements(int aFireMode) {
    fElements.clear();
  }

  public int size() {
    return fElements.size();
  }

  public Object elementAt(int aIndex) {
    return fElements.get(aIndex);
  }

  public int indexOf(Object aElement) {
    return fElements.indexOf(aElement);
  }
}
