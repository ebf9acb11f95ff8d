/*
 * Wraps the given base format and replaces its model decoders with a single GeoJSON model decoder,
 * set up by two calls that each take the string "LayeredGeoJson"; the creating add-on is kept in a
 * package field.
 */
package com.luciad.aixmviewer.addon.layeredgeojson;

import com.luciad.format.geojson.TLcdGeoJsonModelDecoder;
import com.luciad.lucy.format.b;
import com.luciad.lucy.format.g;
import com.luciad.model.ILcdModelDecoder;

class LayeredGeoJsonFormat
    extends g {

  final LayeredGeoJsonAddOn addOn;

  LayeredGeoJsonFormat( LayeredGeoJsonAddOn aAddOn, b aFormat ) {
    super( aFormat );
    addOn = aAddOn;
  }

  @Override
  protected ILcdModelDecoder[] createModelDecoders() {
    TLcdGeoJsonModelDecoder modelDecoder = new TLcdGeoJsonModelDecoder();
    modelDecoder.ke( "LayeredGeoJson" );
    modelDecoder.kd( "LayeredGeoJson" );
    return new ILcdModelDecoder[]{ modelDecoder };
  }

}
