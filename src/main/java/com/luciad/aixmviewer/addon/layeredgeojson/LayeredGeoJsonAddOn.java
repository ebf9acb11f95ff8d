package com.luciad.aixmviewer.addon.layeredgeojson;

import com.luciad.lucy.addons.geojson.TLcyGeoJsonAddOn;
import com.luciad.lucy.format.b;

public class LayeredGeoJsonAddOn extends TLcyGeoJsonAddOn {

  static {
    // Makes the GeoJSON model decoder decode layered GeoJSON models
    System.setProperty( "com.luciad.format.geojson.decodeLayeredGeoJson", "true" );
  }

  @Override
  protected b createBaseFormat() {
    // The format from the superclass is passed into LayeredGeoJsonFormat and wrapped, not
    // discarded.
    return new LayeredGeoJsonFormat( this, super.createBaseFormat() );
  }
}
