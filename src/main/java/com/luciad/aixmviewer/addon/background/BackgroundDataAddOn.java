/*
 * Supplies background content for Lightspeed maps: plugInto keeps the application and registers a
 * BackgroundMapListener, which calls createBackgroundGroup for each new map. The group holds a
 * satellite raster, countries, US states and cities, each read from a fixed relative data path.
 * Any decode failure surfaces as a RuntimeException from createBackgroundGroup.
 */
package com.luciad.aixmviewer.addon.background;

import com.luciad.format.shp.TLcdSHPModelDecoder;
import com.luciad.internal.ogc.sld.lightspeed.TLinSLDFileLayerFactory;
import com.luciad.lucy.addons.ALcyPreferencesAddOn;
import com.luciad.lucy.map.lightspeed.M;
import com.luciad.lucy.util.d;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.m;
import com.luciad.view.lightspeed.g.c.b.l;
import com.luciad.view.lightspeed.k.H;
import com.luciad.view.lightspeed.k.U;
import com.luciad.view.lightspeed.k.aC;
import com.luciad.view.lightspeed.k.c.C;
import com.luciad.view.lightspeed.k.c.x;
import com.luciad.view.lightspeed.layer.A;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.S;
import com.luciad.view.lightspeed.layer.T;
import com.luciad.view.lightspeed.layer.p;
import com.luciad.view.s;

import java.awt.Color;
import java.io.IOException;

/**
 * Sample background data for any Lightspeed map.
 */
public class BackgroundDataAddOn extends ALcyPreferencesAddOn {

  /**
   * Set in plugInto; loadModel takes its decoder from it, so groups can only be built after
   * plugging in.
   */
  private com.luciad.lucy.d application;

  public BackgroundDataAddOn() {
    super(d.getLongPrefixWithClassName(BackgroundDataAddOn.class),
          d.getShortPrefix(BackgroundDataAddOn.class));
  }

  @Override
  public void plugInto(com.luciad.lucy.d aApplication) {
    super.plugInto(aApplication);

    // Must be set before any listener callback can reach loadModel.
    application = aApplication;

    // Listen to the map manager to add the background content to maps
    M mapManager = (M) aApplication.R(M.class);
    mapManager.a(new BackgroundMapListener(this), true);
  }

  /**
   * A null model and an IOException both become a RuntimeException, so callers never receive null.
   */
  private m loadModel(String aFile) {
    ILcdModelDecoder decoder = application.cuW();
    try {
      m model = decoder.decode(aFile);
      if (model == null) {
        throw new RuntimeException("Could not decode background data " + aFile);
      }
      return model;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds new layer instances on each call, so every map gets its own; the order is satellite,
   * countries, states, cities, and a failure in any loader aborts the whole group.
   */
  final BackgroundLayerGroup createBackgroundGroup() {
    BackgroundLayerGroup group = new BackgroundLayerGroup("Background", BackgroundContentType.EMPTY);
    group.gB(true);

    group.r(createSatelliteLayer());
    group.r(createCountriesLayer());
    group.r(createStatesLayer());
    group.r(createCitiesLayer());

    return group;
  }

  private p createSatelliteLayer() {
    m model = loadModel("Data/Earth/World/tilerepository.cfg");
    return new BackgroundRasterLayer(model, "Satellite", BackgroundContentType.RASTER);
  }

  private BackgroundVectorLayer createCountriesLayer() {
    m model = loadModel("Data/Shp/Countries/Countries.shp");
    BackgroundVectorLayer layer = new BackgroundVectorLayer(model, "Countries", BackgroundContentType.POLYGON);
    // Countries cannot be selected; a painter is registered under R.TkH, but that key starts
    // hidden.
    layer.setSelectable(false);
    layer.setPainter(R.TkG, createCountriesStyle());
    layer.setPainter(R.TkH, createCountriesLabelPainter());
    layer.setVisible(R.TkH, false);
    return layer;
  }

  private com.luciad.view.lightspeed.g.c.c createCountriesLabelPainter() {
    com.luciad.view.lightspeed.g.c.c painter = new com.luciad.view.lightspeed.g.c.c();
    // The 'admin' key feeds an l filter that is paired with the default aC style inside the x
    // styler registered for T.TkS.
    l adminFilter = l.fCP().io("admin").fCR();
    aC fillStyle = aC.fGa().fGe();
    x style = x.fHd().h(adminFilter, fillStyle).fHg();
    painter.p(T.TkS, style);
    return painter;
  }

  private com.luciad.view.lightspeed.g.a createCountriesStyle() {
    com.luciad.view.lightspeed.g.e.a painter = new com.luciad.view.lightspeed.g.e.a();
    C style = new C();
    // Alpha 128 of 255 makes the fill about half transparent, while the outline's 200 keeps it
    // mostly opaque.
    H fill = H.fEv()
        .bH(new Color(237, 255, 175, 128))
        .fEA();
    U outline = U.fEU()
        .bP(new Color(0, 0, 0, 200))
        .dVW();
    style.setStyles(fill, outline);
    painter.p(T.TkS, style);
    return painter;
  }

  private BackgroundVectorLayer createStatesLayer() {
    m model = loadModel("Data/Shp/Usa/states.shp");
    BackgroundVectorLayer layer = new BackgroundVectorLayer(model, "US States", BackgroundContentType.POLYGON);
    layer.setSelectable(false);
    layer.setPainter(R.TkG, createStatesStyle());
    layer.setPainter(R.TkH, new com.luciad.view.lightspeed.g.c.c());
    layer.setVisible(R.TkH, false);
    // States also get an S.TkP styler built from the 'STATE_NAME' key, while R.TkH stays hidden,
    // as it does for countries.
    layer.setStyler(S.TkP, x.fHd()
        .h(aC.fGa().fGe(),
           l.fCP().io("STATE_NAME").fCR())
        .fHg());
    return layer;
  }

  private com.luciad.view.lightspeed.g.a createStatesStyle() {
    com.luciad.view.lightspeed.g.e.a painter = new com.luciad.view.lightspeed.g.e.a();
    C style = new C();
    // Same colors as the countries style, with aT and ba values added on the fill and outline
    // builders.
    H fill = H.fEv()
        .bH(new Color(237, 255, 175, 128))
        .aT(0.01f)
        .fEA();
    U outline = U.fEU()
        .bP(new Color(0, 0, 0, 200))
        .ba(0.3f)
        .dVW();
    style.setStyles(fill, outline);
    painter.p(T.TkS, style);
    return painter;
  }

  private s createCitiesLayer() {
    // Cities bypass loadModel and use their own shapefile decoder set to UTF-8; here only an
    // IOException becomes a RuntimeException.
    TLcdSHPModelDecoder decoder = new TLcdSHPModelDecoder();
    decoder.nS("UTF-8");
    m model;
    try {
      model = decoder.decode("Data/Shp/Cities/Cities.shp");
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    // The SLD layer factory serves only to obtain a styled layer; its model and label, plus a
    // styler built from eXf() of its S.TkM styler, go into a BackgroundVectorLayer.
    A cities = (A) new TLinSLDFileLayerFactory(null).createLayer(model);
    com.luciad.ogc.sld.view.a.a styler = (com.luciad.ogc.sld.view.a.a) cities.getStyler(S.TkM);

    com.luciad.ogc.sld.view.a.a adapted = new com.luciad.ogc.sld.view.a.a(styler.eXf());

    BackgroundVectorLayer cityLayer = new BackgroundVectorLayer(cities, adapted, BackgroundContentType.POINT);
    // Reverses the R.TkH hiding done by the copying constructor, so cities, unlike countries and
    // states, keep that key visible.
    cityLayer.setVisible(R.TkH, true);
    return cityLayer;
  }
}
