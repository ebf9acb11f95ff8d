/*
 * Starts the viewer: main builds a LicenseChecker from a config path and calls checkExpiry, then
 * constructs the viewer and calls dxL on it.
 */
package com.luciad.aixmviewer.frontend;

import com.luciad.aixmviewer.license.LicenseChecker;
import com.luciad.internal.lucy.frontend.mapcentric.a;

/**
 * The main class for the AIXM viewer application.
 */
public class AIXMViewer extends a {

  public AIXMViewer(String[] aArgs) {
    // Passes the launch arguments to the superclass together with an add-on file name and a config
    // file name.
    super(aArgs, "aixm5_viewer_addons.xml", "aixm5_viewer.cfg");
  }

  public static void main(String[] aArgs) {
    LicenseChecker licenseChecker = new LicenseChecker("lucy/licensecheck/LicenseCheckAddOn.cfg");
    licenseChecker.checkExpiry();
    new AIXMViewer(aArgs).dxL();
  }

}
