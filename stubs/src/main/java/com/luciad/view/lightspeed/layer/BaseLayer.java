// Part of the framework stand-in: what every layer has, a model, a label, visibility and a
// selection whose events go to the selection listeners of the layer tree's root.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.m;
import com.luciad.util.bc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseLayer implements p {

  private final Set<Object> fSelection = new LinkedHashSet<>();
  private final List<Object> fSelected = new ArrayList<>();
  private final List<Object> fDeselected = new ArrayList<>();
  private m fModel;
  private String fLabel;
  private boolean fVisible = true;
  private boolean fSelectable = true;
  private boolean fEditable;
  P fParent;

  protected BaseLayer(m aModel, String aLabel) {
    fModel = aModel;
    fLabel = aLabel;
  }

  public m getModel() {
    return fModel;
  }

  public String getLabel() {
    return fLabel;
  }

  public void setVisible(boolean aVisible) {
    fVisible = aVisible;
  }

  public boolean isVisible() {
    return fVisible;
  }

  public boolean isSelectable() {
    return fSelectable;
  }

  public void setSelectable(boolean aSelectable) {
    fSelectable = aSelectable;
  }

  public boolean isEditable() {
    return fEditable;
  }

  public void setEditable(boolean aEditable) {
    fEditable = aEditable;
  }

  /**
   * The group that holds this layer, or null.
   */
  public P getParent() {
    return fParent;
  }

  public boolean isSelected(Object aObject) {
    return fSelection.contains(aObject);
  }

  public void selectObject(Object aObject, boolean aSelect, int aFireMode) {
    if (aSelect ? fSelection.add(aObject) : fSelection.remove(aObject)) {
      if (aFireMode != 2) {
        (aSelect ? fSelected : fDeselected).add(aObject);
      }
      if (aFireMode == 0) {
        fireCollectedSelectionChanges();
      }
    }
  }

  public void clearSelection(int aFireMode) {
    for (Object object : new ArrayList<>(fSelection)) {
      selectObject(object, false, aFireMode == 0 ? 1 : aFireMode);
    }
    if (aFireMode == 0) {
      fireCollectedSelectionChanges();
    }
  }

  public void fireCollectedSelectionChanges() {
    if (fSelected.isEmpty() && fDeselected.isEmpty()) {
      return;
    }
    bc event = new bc(this, new ArrayList<>(fSelected), new ArrayList<>(fDeselected));
    fSelected.clear();
    fDeselected.clear();
    P root = this instanceof P ? (P) this : fParent;
    while (root != null && root.fParent != null) {
      root = root.fParent;
    }
    if (root != null) {
      root.fireSelectionChanged(event);
    }
  }

  public int getSelectionCount() {
    return fSelection.size();
  }

  public Enumeration selectedObjects() {
    return Collections.enumeration(new ArrayList<>(fSelection));
  }

  @Override
  public String toString() {
    return fLabel;
  }
}
