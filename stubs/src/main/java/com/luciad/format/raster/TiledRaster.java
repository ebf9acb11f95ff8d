// Part of the framework stand-in: a raster of tile images in levels of detail over lon/lat bounds.
package com.luciad.format.raster;

import com.luciad.shape.h;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.K;

import java.awt.image.BufferedImage;
import java.util.List;

public class TiledRaster implements h {

  private final K fBounds;
  private final List<BufferedImage[][]> fLevels;

  /**
   * @param aBounds the lon/lat bounds that every level covers
   * @param aLevels per level, its tiles by row (south to north) and column (west to east)
   */
  public TiledRaster(K aBounds, List<BufferedImage[][]> aLevels) {
    fBounds = aBounds;
    fLevels = List.copyOf(aLevels);
  }

  public i getBounds() {
    return (i) fBounds.cloneAs2DEditableBounds();
  }

  public BufferedImage getTile(int aLevel, int aRow, int aColumn) {
    return fLevels.get(aLevel)[aRow][aColumn];
  }
}
