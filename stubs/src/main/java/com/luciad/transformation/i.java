// Stand-in for the framework's model-to-world transformation: the world of the views is lon/lat,
// so lon/lat model bounds map onto themselves.
package com.luciad.transformation;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.b.v;
import com.luciad.util.aL;
import com.luciad.view.F;

public class i {

  private ILcdModelReference fModelReference;

  public void setModelReference(ILcdModelReference aModelReference) {
    fModelReference = aModelReference;
  }

  public void setXYZWorldReference(F aWorldReference) {
  }

  public void a(com.luciad.shape.i aModelBounds, v aWorldBounds) throws aL {
    if (!(fModelReference instanceof com.luciad.reference.a) || aModelBounds == null) {
      throw new aL("Bounds not in a lon/lat reference");
    }
    aWorldBounds.setTo3D(aModelBounds.getLocation().getX(), aModelBounds.getLocation().getY(), 0,
                         aModelBounds.getWidth(), aModelBounds.getHeight(), 0);
  }
}
