// Stand-in for the framework's general format, whose subclasses supply the model side and the
// GXY side of a kind of data.
package com.luciad.lucy.format;

import com.luciad.lucy.d;
import com.luciad.lucy.util.e.a_2;
import com.luciad.view.gxy.ILcdGXYLayerFactory;

public abstract class a extends b {

  /**
   * @param aLucyEnv     the environment the format serves
   * @param aLongPrefix  the long preference prefix of the add-on
   * @param aShortPrefix the short preference prefix of the add-on
   * @param aPreferences the add-on's preferences
   * @param aFormatId    the format's id
   *                     (the stand-in's format needs only its hooks, none of these)
   */
  protected a(d aLucyEnv, String aLongPrefix, String aShortPrefix, a_2 aPreferences, String aFormatId) {
  }

  /**
   * The GXY layer factory; null means no GXY layers. The stand-in's maps are Lightspeed maps, so
   * it does not ask for it.
   */
  protected abstract ILcdGXYLayerFactory createGXYLayerFactory();

  protected abstract com.luciad.lucy.map.d createGXYLayerTypeProvider();

  protected abstract com.luciad.lucy.model.f createModelContentTypeProvider();
}
