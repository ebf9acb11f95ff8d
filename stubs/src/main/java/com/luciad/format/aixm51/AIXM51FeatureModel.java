// Part of the framework stand-in: an AIXM 5.1 dataset model holding the features of one kind.
package com.luciad.format.aixm51;

import com.luciad.format.aixm51.model.a.j;
import com.luciad.format.aixm51.model.a.u;
import com.luciad.format.aixm51.model.g;
import com.luciad.model.VectorModel;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.h;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.K;

import java.util.Enumeration;

public class AIXM51FeatureModel extends VectorModel implements j, h {

  private final u fMessage;

  public AIXM51FeatureModel(g aModelDescriptor, u aMessage) {
    super(aModelDescriptor, com.luciad.reference.a.WGS84);
    fMessage = aMessage;
  }

  public u nA() {
    return fMessage;
  }

  /**
   * The union of the bounds of the elements that have bounds, or null if none has.
   */
  public i getBounds() {
    K union = null;
    for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
      Object element = elements.nextElement();
      ILcdBounds bounds = element instanceof ILcdBounded ? ((ILcdBounded) element).getBounds() : null;
      if (bounds == null) {
        continue;
      }
      if (union == null) {
        union = new K(bounds.getLocation().getX(), bounds.getLocation().getY(), bounds.getWidth(), bounds.getHeight());
      } else {
        union.setTo2DUnion(bounds);
      }
    }
    return union;
  }
}
