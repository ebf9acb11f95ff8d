package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.aixmviewer.datatype.DataTypeUtil;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.b.U;
import com.luciad.util.G;
import com.luciad.view.s;

/**
 * A {@code com.luciad.util.G} which accepts Lucy layers if
 * <ul>
 * <li>The styles supports symbolization with the class supplied in the constructor, and</li>
 * <li>the model has a data type.</li>
 * </ul>
 *
 */
public class AIXMStyleableLayerFilter
    implements G {
  private final Class<? extends com.luciad.ogc.sld.b.G> symbolizerClass;
  private final com.luciad.lucy.map.k styleProvider;

  /**
   * Create a new filter which will accept layers that satisfy 2 conditions:
   * <ul>
   * <li>The styles supports symbolization with the class supplied in the constructor, and</li>
   * <li>The model of the layer has a data type.</li>
   * </ul>
   *
   * @param aSymbolizerClass       the symbolizer class. The filter only accepts layers which will provide styles with this symbolizer class.
   * @param aLucyLayerSLDStyleProvider the provider of the SLD style of the layer.
   */
  public AIXMStyleableLayerFilter( Class<? extends com.luciad.ogc.sld.b.G> aSymbolizerClass,
                                   com.luciad.lucy.map.k aLucyLayerSLDStyleProvider ) {
    symbolizerClass = aSymbolizerClass;
    styleProvider = aLucyLayerSLDStyleProvider;
  }

  /**
   * Accepts Lucy layers (wrapped in objects) if
   * <ul>
   * <li>The provided styles supports symbolization with the symbolizer class supplied in the constructor, and</li>
   * <li>The associated model has a data type.</li>
   * </ul>
   *
   * @param aLayerContext the object that contains the layer.
   */
  @Override
  public boolean accept( Object aLayerContext ) {
    // Any other object, including null, fails the instanceof check and is rejected.
    if ( aLayerContext instanceof com.luciad.lucy.util.a.b ) {
      s spatialLayer = ( ( com.luciad.lucy.util.a.b ) aLayerContext ).getLayer();
      com.luciad.lucy.map.e.a layerStyle = SLDStyleUtil.getSLDLayerStyle( spatialLayer, styleProvider );
      TLcdDataType type = DataTypeUtil.firstDataType( spatialLayer.getModel() );
      // Both the SLD layer style and the model's first data type must be non-null before a style
      // is looked up for that type.
      if ( layerStyle != null && type != null ) {
        U style = SLDStyleUtil.findStyleForType( type, layerStyle );
        // A layer is accepted only if a style exists for its data type and that style holds at
        // least one symbolizer of the configured class.
        return style != null && hasSymbolizers( style );
      }
    }
    return false;
  }

  /**
   * True when the style holds at least one symbolizer of the class given to the constructor.
   */
  private boolean hasSymbolizers( U aSLDStyle ) {
    return !SLDStyleUtil.getSLDSymbolizers( aSLDStyle, symbolizerClass ).isEmpty();
  }

}
