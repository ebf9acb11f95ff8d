package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.aixmviewer.config.PropertiesLoader;
import com.tellavio.lucy.addons.dataobjectrenderer.DataObjectBalloonContentProvider;

import java.util.Properties;

/**
 * <p> Add-on to show a balloon on a map. </p>
 */
public class BalloonAddOn extends com.luciad.lucy.addons.a {

  public static final String TEMPLATES_KEY = "templates";
  public static final String MACRO_KEY = "macros";

  private BalloonCustomizerProvider customizerProvider;

  public void plugInto(com.luciad.lucy.d aApplication) {
    // The config should supply "macros" and "templates"; a missing key gives a null path to the
    // content provider.
    Properties properties = PropertiesLoader.load(getConfigSourceName());
    String macroPath = (String) properties.get(MACRO_KEY);
    String templatePath = (String) properties.get(TEMPLATES_KEY);

    DataObjectBalloonContentProvider contentProvider = new DataObjectBalloonContentProvider(aApplication, macroPath, templatePath);

    // add the AIXM5 specific velocity context keys to the DataObjectBalloonContentProvider.
    contentProvider.addContextConfiguration(new AIXM5ContextConfiguration());

    // Create the balloon properties provider
    customizerProvider = new BalloonCustomizerProvider(contentProvider);
    // The provider is kept in a field so unplugFrom unregisters the same instance.
    aApplication.gJ(customizerProvider);
  }

  public void unplugFrom(com.luciad.lucy.d aApplication) {
    // Called before plugInto, this passes null.
    aApplication.gK(customizerProvider);
  }
}
