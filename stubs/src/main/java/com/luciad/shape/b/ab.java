// Stand-in for the framework's XYZ bounds.
package com.luciad.shape.b;

import com.luciad.shape.D;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.K;

public class ab implements v {

  private double fX;
  private double fY;
  private double fZ;
  private double fWidth;
  private double fHeight;
  private double fDepth;

  public ab() {
  }

  public D getLocation() {
    double x = fX;
    double y = fY;
    return new D() {
      public double getX() {
        return x;
      }

      public double getY() {
        return y;
      }
    };
  }

  public double getWidth() {
    return fWidth;
  }

  public double getHeight() {
    return fHeight;
  }

  public void setTo3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    fX = aX;
    fY = aY;
    fZ = aZ;
    fWidth = aWidth;
    fHeight = aHeight;
    fDepth = aDepth;
  }

  /**
   * Returns lon/lat bounds and drops Z and depth here, whereas the framework's XYZ bounds clone
   * into XY bounds.
   */
  public ILcd2DEditableBounds cloneAs2DEditableBounds() {
    return new K(fX, fY, fWidth, fHeight);
  }

  @Override
  public String toString() {
    return "ab[" + fX + ", " + fY + ", " + fZ + ", " + fWidth + " x " + fHeight + " x " + fDepth + "]";
  }
}
