package com.luciad.aixmviewer.addon.about;

import com.luciad.gui.aa;
import com.luciad.gui.e;
import com.luciad.internal.util.X;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.ac;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;
import com.luciad.util.logging.c;

import java.io.IOException;

/**
 * Creates the action that provides an about box with the license text.
 *
 * It presents a default about box, which can be configured through the following preferences:
 * <dl>
 * <dt>aboutImage</dt>
 * <dd> The image on top of the about box. </dd>
 * <dt>aboutVersion</dt>
 * <dd> The version and the licenses under which the application can be used. </dd>
 * <dt>luciadWebsite</dt>
 * <dd> A link to a website related to this application . </dd>
 * <dt>thirdPartyLibrariesText</dt>
 * <dd> A link that is labelled with this text, and opens a document with third party library licenses. </dd>
 * <dt>thirdPartyLibrariesPath</dt>
 * <dd>The path to the HTML document describing third party library licenses.</dd>
 * </dl>
 */
public class AIXMViewerAboutBoxAddOn extends com.luciad.lucy.addons.a {

  private static final com.luciad.util.logging.a logger = c.getLogger(AIXMViewerAboutBoxAddOn.class);

  /**
   * Every preference key read below is this prefix plus a name. For example, the image is read
   * from "AIXMViewerAboutBoxAddOn.aboutImage".
   */
  private static final String keyPrefix = "AIXMViewerAboutBoxAddOn.";
  private static final String aboutActionKey = keyPrefix + "aboutAction";

  private static final String splashImagePath = "images/aixm5_viewer_splash.png";

  private static final String defaultVersionText = "<html> <body> <p> Unknown Version - All rights reserved </p> </body> </html>";
  private static final String websiteText = "<html> <body> <p> www.vendor.example </p> </body> </html>";
  private static final String thirdPartyText =
      "<html> <body> <p> Click here for technical notes, including third-party libraries. </p> </body> </html>";

  private e aboutAction;
  private a_2 config;

  public void plugInto(d aLucyEnv) {
    try {
      // If the config cannot be read, config stays null and no action is registered. unplugFrom
      // relies on this null to skip unregistering.
      config = new f().Po(getConfigSourceName());
    } catch (IOException e) {
      logger.error("Could not read about addon config. Disabling addon: " + e.getMessage());
      return;
    }

    // Construct the action's properties
    String aboutImage = config.aq(keyPrefix + "aboutImage", splashImagePath);
    String aboutVersion = config.aq(keyPrefix + "aboutVersion", defaultVersionText);
    String websiteLabel = config.aq(keyPrefix + "luciadWebsite", websiteText);
    String thirdPartyLibrariesText = config.aq(keyPrefix + "thirdPartyLibrariesText", thirdPartyText);
    // There is no default, so this is null unless configured. It becomes the target of the last
    // link in the dialog.
    String thirdPartyLibrariesPath = config.aq(keyPrefix + "thirdPartyLibrariesPath", null);

    aa icon = new aa(aboutImage);

    // Create the action
    aboutAction = new AboutAction(icon, aboutVersion, websiteLabel, thirdPartyLibrariesText, thirdPartyLibrariesPath);
    aboutAction.putValue("LuciadMapActionID", aboutActionKey);

    // Register the action
    if (X.supportsAboutAction()) {
      X.setAboutAction(aboutAction);
    } else {
      ac.a(aboutAction, null, aLucyEnv.cvt().eKb(), config);
    }
  }

  public void unplugFrom(d aLucyEnv) {
    // config is null if plugInto never ran or failed to read the config. In that case nothing was
    // registered.
    if (config == null) {
      return;
    }
    ac.b(aboutAction, null, aLucyEnv.cvt().eKb(), config);
  }
}
