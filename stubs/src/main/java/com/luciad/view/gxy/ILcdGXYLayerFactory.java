// Stand-in for the framework's GXY layer factory.
package com.luciad.view.gxy;

public interface ILcdGXYLayerFactory {
}
