/*
 * Exposes an l model's elements in the model's own order. childCount and indexOfChild return 0 and
 * -1 for any other model, while childAt throws IllegalArgumentException for it.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.model.l;
import com.luciad.model.m;
import com.luciad.view.s;

public class ModelChildProvider implements ChildProvider {
  @Override
  public int childCount(s aLayer) {
    if (aLayer.getModel() instanceof l) {
      return ((l) aLayer.getModel()).size();
    } else {
      return 0;
    }
  }

  @Override
  public Object childAt(s aLayer, int aIndex) {
    m model = aLayer.getModel();
    if (model instanceof l) {
      l lcdIntegerIndexedModel = (l) model;
      // An out-of-range index yields null instead of propagating IndexOutOfBoundsException.
      try {
        return lcdIntegerIndexedModel.elementAt(aIndex);
      } catch (IndexOutOfBoundsException e) {
        return null;
      }
    }
    throw new IllegalArgumentException("Model [" + model + "] is not an ILcdIntegerIndexedModel");
  }

  @Override
  public int indexOfChild(s aLayer, Object aChild) {
    if (aLayer.getModel() instanceof l) {
      l lcdIntegerIndexedModel = (l) aLayer.getModel();
      return lcdIntegerIndexedModel.indexOf(aChild);
    }
    return -1;
  }
}
