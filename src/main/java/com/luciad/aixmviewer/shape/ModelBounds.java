/*
 * Works out a 2D bounding box for a model and decides whether a model counts as empty. getBounds
 * uses the model's own bounds if it is bounded, else the union of its elements' bounds. For an
 * empty model it falls back on the descriptor's type name. isEmptyModel builds on getBounds.
 */
package com.luciad.aixmviewer.shape;

import com.luciad.model.ILcdModel;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.K;

import java.util.Enumeration;

public final class ModelBounds {

  private ModelBounds() {
  }

  public static ILcd2DEditableBounds getBounds(ILcdModel aModel) {
    if (aModel instanceof ILcdBounded) {
      ILcdBounds bounds = ((ILcdBounded) aModel).getBounds();
      // A null from the model is passed on as null.
      return bounds == null ? null : bounds.cloneAs2DEditableBounds();
    } else if (aModel.elements().hasMoreElements()) {
      return unionBounds(aModel);
    } else if ("Grid".equals(aModel.getModelDescriptor().getTypeName())) {
      // special case: an empty grid model covers the whole world
      return new K(-180, -90, 360, 180);
    } else {
      return null;
    }
  }

  private static ILcd2DEditableBounds unionBounds(ILcdModel aModel) {
    // Elements that aren't ILcdBounded are skipped; if none are bounded, the result stays null.
    ILcd2DEditableBounds result = null;
    Enumeration elements = aModel.elements();
    while (elements.hasMoreElements()) {
      Object any = elements.nextElement();
      if (any instanceof ILcdBounded) {
        ILcdBounds bounds = ((ILcdBounded) any).getBounds();
        if (result == null) {
          // The first bounded element seeds the result, and each later one widens it through
          // setTo2DUnion.
          result = bounds.cloneAs2DEditableBounds();
        } else {
          result.setTo2DUnion(bounds);
        }
      }
    }
    return result;
  }


  public static boolean isEmptyModel(ILcdModel aModel) {
    ILcd2DEditableBounds m2DBounds = getBounds(aModel);
    // A model with no bounds at all counts as empty.
    return m2DBounds == null || isEmptyBounds(m2DBounds);
  }

  private static boolean isEmptyBounds(ILcdBounds aBounds) {
    ILcdPoint location = aBounds.getLocation();
    // Only bounds located at the origin with zero width or zero height count as empty. For
    // example, location (0,0) with width 0 and height 5 is empty, but location (1,0) with width 0
    // is not.
    return location.getX() == 0 && location.getY() == 0 && (aBounds.getWidth() == 0 || aBounds.getHeight() == 0);
  }


}
