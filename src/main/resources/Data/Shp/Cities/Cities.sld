<?xml version="1.0" encoding="UTF-8"?>
<!-- The style of the Cities background layer: a red dot per city, labelled with its name. -->
<FeatureTypeStyle xmlns="http://www.opengis.net/sld" xmlns:ogc="http://www.opengis.net/ogc">
  <Name>Cities</Name>
  <FeatureTypeName>CitiesType</FeatureTypeName>
  <Rule>
    <PointSymbolizer>
      <Graphic>
        <Mark>
          <WellKnownName>circle</WellKnownName>
          <Fill>
            <CssParameter name="fill">#d02020</CssParameter>
          </Fill>
          <Stroke>
            <CssParameter name="stroke">#000000</CssParameter>
            <CssParameter name="stroke-width">1</CssParameter>
          </Stroke>
        </Mark>
        <Size>6</Size>
      </Graphic>
    </PointSymbolizer>
    <TextSymbolizer>
      <Label><ogc:PropertyName>NAME</ogc:PropertyName></Label>
      <Font>
        <CssParameter name="font-family">SansSerif</CssParameter>
        <CssParameter name="font-size">11</CssParameter>
      </Font>
      <Fill>
        <CssParameter name="fill">#000000</CssParameter>
      </Fill>
    </TextSymbolizer>
  </Rule>
</FeatureTypeStyle>
