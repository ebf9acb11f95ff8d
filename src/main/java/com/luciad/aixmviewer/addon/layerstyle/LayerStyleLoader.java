/*
 * Runnable that builds the style loading chain. It reads the area, line and point style locations
 * from the preferences. It then creates one persister and one stylable factory shared by all three
 * kinds, decodes the stored styles of each kind with its own symbolizer class and initializer, and
 * registers one customizer panel factory per kind in a single composite. The filled composite is
 * wrapped in an AsyncStyleSetup and handed to O.D. run must execute before the private helpers are
 * used, because they read the stylePersister and stylableFactory fields that it sets.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.binding.list.ArrayListModel;
import com.luciad.aixmviewer.addon.layerstyle.area.AIXMAreaLayerCustomizerPanelFactory;
import com.luciad.aixmviewer.addon.layerstyle.area.AreaLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.area.AreaStyleInitializer;
import com.luciad.aixmviewer.addon.layerstyle.line.AIXMLineLayerCustomizerPanelFactory;
import com.luciad.aixmviewer.addon.layerstyle.line.LineLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.line.LineStyleInitializer;
import com.luciad.aixmviewer.addon.layerstyle.point.AIXM5PointLayerCustomizerPanelFactory;
import com.luciad.aixmviewer.addon.layerstyle.point.PointLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.point.PointStyleInitializer;
import com.luciad.aixmviewer.symbolizer.SymbolizerWriter;
import com.luciad.internal.view.O;
import com.luciad.lucy.d;
import com.luciad.lucy.map.k;
import com.luciad.lucy.util.e.a_2;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.ay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class making sure the style loading chain is set up
 */
class LayerStyleLoader
    implements Runnable {

  /**
   * Passed to the stylable factory and to each AIXMStyleableLayerFilter built by the panel
   * helpers.
   */
  private final k map;
  private final d application;
  /**
   * Read only in readStyleLocations, with one key and one directory constant from LayerStyleAddOn
   * per style kind.
   */
  private final a_2 preferences;
  /**
   * This field and stylePersister are assigned in run, not in the constructor, so they stay null
   * until run executes; the three panel helpers read both.
   */
  private StylableFactory stylableFactory;
  private LayerStylePersister stylePersister;

  public LayerStyleLoader(a_2 aPreferences, k aMap, d aApplication) {
    preferences = aPreferences;
    map = aMap;
    application = aApplication;
  }

  @Override
  public void run() {
    // Locations are read first because the persister needs all of them and each style kind's
    // decoder needs its own.
    Map<Class<?>, String> locations = readStyleLocations( preferences );

    stylePersister = new LayerStylePersister( new SymbolizerWriter(), locations );
    stylableFactory = new StylableFactory( map );
    CompositeLayerStyleCustomizerPanelFactory customizerPanelFactory = new CompositeLayerStyleCustomizerPanelFactory();

    // One applier factory is built here and shared by all three panel factories, so area, line and
    // point styles are applied through the same stylable factory.
    LayeredStyleApplierFactory styleApplierFactory = new LayeredStyleApplierFactory( stylableFactory, application.cuM().eLR() );
    // Unlike the line and point helpers, the area helper receives its symbolizer class and
    // initializer from the caller.
    addAreaPanels( locations.get( AreaLayerStyle.class ), customizerPanelFactory, map, aC.class, new AreaStyleInitializer(),
                   styleApplierFactory );
    addLinePanels( locations.get( LineLayerStyle.class ), customizerPanelFactory, map, styleApplierFactory );
    addPointPanels( locations.get( PointLayerStyle.class ), customizerPanelFactory, map, styleApplierFactory );
    // The composite is handed on only after all three factories are registered, so it is complete
    // when passed to AsyncStyleSetup.
    AsyncStyleSetup asyncStyleSetup = new AsyncStyleSetup( application, customizerPanelFactory );
    O.D( asyncStyleSetup );
  }


  /**
   * Decodes the point styles with the ay symbolizer class and a PointStyleInitializer, wraps them
   * in an ArrayListModel for the panel, and filters layers by the same ay class.
   */
  private void addPointPanels(String aPointStylesLocation, CompositeLayerStyleCustomizerPanelFactory aCustomizerPanelFactory, k aMap,
                              ILayeredStyleApplierFactory aStyleApplierFactory) {
    List<AbstractGeometryLayerStyle> styles = readStyles( aPointStylesLocation, ay.class, new PointStyleInitializer() );
    aCustomizerPanelFactory.addCustomizerPanelFactory( new AIXM5PointLayerCustomizerPanelFactory( new ArrayListModel( styles ),
                                                                                                  stylePersister, stylableFactory,
                                                                                                  new AIXMStyleableLayerFilter( ay.class,
                                                                                                                                                                                                                               aMap ),
                                                                                                  aStyleApplierFactory ) );
  }

  /**
   * Same steps as the point helper, using the am symbolizer class and a LineStyleInitializer for
   * decoding and for the layer filter.
   */
  private void addLinePanels(String aLineStylesLocation, CompositeLayerStyleCustomizerPanelFactory aCustomizerPanelFactory, k aMap,
                             ILayeredStyleApplierFactory aStyleApplierFactory) {
    List<AbstractGeometryLayerStyle> styles = readStyles( aLineStylesLocation, am.class, new LineStyleInitializer() );
    aCustomizerPanelFactory.addCustomizerPanelFactory( new AIXMLineLayerCustomizerPanelFactory( new ArrayListModel( styles ),
                                                                                                stylePersister, stylableFactory,
                                                                                                new AIXMStyleableLayerFilter( am.class,
                                                                                                                                                                                                                             aMap ),
                                                                                                aStyleApplierFactory ) );
  }

  /**
   * The given symbolizer class is used both to decode the styles and to build the layer filter, so
   * the panel only offers layers matching the decoded styles.
   */
  private void addAreaPanels(String aAreaStylesLocation, CompositeLayerStyleCustomizerPanelFactory aCustomizerPanelFactory, k aMap,
                             Class<aC> aSymbolizerClass, IStyleInitializer<aC> aStyleInitializer,
                             ILayeredStyleApplierFactory aStyleApplierFactory) {
    List<AbstractGeometryLayerStyle> styles = readStyles( aAreaStylesLocation, aSymbolizerClass, aStyleInitializer );
    aCustomizerPanelFactory.addCustomizerPanelFactory( new AIXMAreaLayerCustomizerPanelFactory( new ArrayListModel( styles ),
                                                                                                stylePersister, stylableFactory,
                                                                                                new AIXMStyleableLayerFilter( aSymbolizerClass,
                                                                                                                                                                                                                             aMap ),
                                                                                                aStyleApplierFactory ) );
  }


  /**
   * The generic type ties the symbolizer class to its initializer so both agree on one symbolizer
   * type; a new decoder is built for each call.
   */
  private <T extends G> List<AbstractGeometryLayerStyle> readStyles(String aStyleLocation, Class<T> aSymbolizerClass, IStyleInitializer<T> aStyleInitializer) {
    LayerStyleDecoder<T> layerStyleDecoder = new LayerStyleDecoder<T>( aSymbolizerClass, aStyleInitializer );
    return layerStyleDecoder.readStyles( aStyleLocation );
  }

  /**
   * Returns a HashMap with three entries, keyed by AreaLayerStyle, LineLayerStyle and
   * PointLayerStyle; looking up any other class gives null.
   */
  private Map<Class<?>, String> readStyleLocations(a_2 aPreferences) {
    Map<Class<?>, String> stringMap = new HashMap<Class<?>, String>();
    stringMap.put( AreaLayerStyle.class, aPreferences.aq( LayerStyleAddOn.AREA_LOCATION_KEY, LayerStyleAddOn.AREA_STYLES_DIRECTORY ) );
    stringMap.put( LineLayerStyle.class, aPreferences.aq( LayerStyleAddOn.LINE_LOCATION_KEY, LayerStyleAddOn.LINE_STYLES_DIRECTORY ) );
    stringMap.put( PointLayerStyle.class, aPreferences.aq( LayerStyleAddOn.POINT_LOCATION_KEY, LayerStyleAddOn.POINT_STYLES_DIRECTORY ) );

    return stringMap;
  }
}
