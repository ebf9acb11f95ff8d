/*
 * Compares today against a license expiry date and informs the user through an ExpiryDialog.
 * checkExpiry reads a warning window in days from an addon config named at construction (default
 * 7) and the expiry date from a license resource. Once the date has passed, it shows an error
 * dialog and exits the JVM. If the date falls inside the window, it shows a warning. Otherwise it
 * does nothing. readLicense, exitApplication and setDialog are package-visible, so same-package
 * code can override or replace these steps.
 */
package com.luciad.aixmviewer.license;

import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LicenseChecker {
  private static final com.luciad.util.logging.a LOGGER = com.luciad.util.logging.c.getLogger(LicenseChecker.class);
  private static final String EXPIRED_MESSAGE = "This version of the AIXM 5 Viewer has expired. You can download a new version at ";
  private static final String EXPIRING_MESSAGE = "This version of the AIXM 5 Viewer will expire in ";
  private static final String EXPIRING_SUFFIX = " days. You can download a new version at ";
  private static final String ERROR_ICON_KEY = "OptionPane.errorIcon";
  private static final String WARNING_ICON_KEY = "OptionPane.warningIcon";
  private static final String EXPIRE_DAYS_KEY = "aboutExpireDays";
  private static final String EXPIRY_DATE_KEY = "expiryDate";
  private static final int DEFAULT_EXPIRE_DAYS = 7;
  private static final String LICENSE_FILE_NAME = "deployment_license.txt";

  /**
   * Created eagerly, so constructing a LicenseChecker also builds a Swing dialog.
   */
  private ExpiryDialog dialog = new ExpiryDialog();
  private String configName;

  public LicenseChecker(String aConfigName) {
    configName = aConfigName;
  }

  @SuppressWarnings({"ThrowableResultOfMethodCallIgnored"})
  public void checkExpiry() {
    a_2 addonConfig = readAddonConfig();
    int expireDays = addonConfig.w(EXPIRE_DAYS_KEY, DEFAULT_EXPIRE_DAYS);//read aboutExpireDays number of days from the addon config

    a_2 license = readLicense();
    Date expiryDate = parseExpiryDate(license);

    Calendar calendar = Calendar.getInstance();
    Date today = calendar.getTime();
    // The expiry date is midnight at the start of the parsed day, so the product counts as expired
    // from the first moment of that day.
    if (today.after(expiryDate)) {//if today's date is after the expiry date, the application has expired => exit
      dialog.setMessage(EXPIRED_MESSAGE);
      dialog.setIconKey(ERROR_ICON_KEY);
      dialog.showDialog();
      LOGGER.error(EXPIRED_MESSAGE + "www.vendor.example");
      // Runs only after the user dismisses the modal dialog, because showDialog blocks.
      exitApplication();
    } else {
      //the application will expire in the next expireDays number of days so shows a warning message
      calendar.add(Calendar.DAY_OF_YEAR, expireDays);
      if (calendar.getTime().after(expiryDate)) {
        //the remaining number of days is the difference between today and the expiry date
        long diff = Math.abs(today.getTime() - expiryDate.getTime()) / (24 * 60 * 60 * 1000);
        dialog.setMessage(EXPIRING_MESSAGE + diff + EXPIRING_SUFFIX);
        dialog.setIconKey(WARNING_ICON_KEY);
        dialog.showDialog();
        LOGGER.warn(EXPIRING_MESSAGE + diff + EXPIRING_SUFFIX + "www.vendor.example");
      }
    }
  }

  @SuppressWarnings({"ThrowableResultOfMethodCallIgnored"})
  private a_2 readAddonConfig() {
    a_2 addonConfig = null;
    try {
      // On IOException the error is logged and null is returned.
      addonConfig = new f().Po(configName);
    } catch (IOException e) {
      LOGGER.error("Could not read license check addon config: " + e.getMessage());
    }
    return addonConfig;
  }

  private Date parseExpiryDate(a_2 addonConfig) {
    // Pattern of four-digit year, month and day separated by slashes. SimpleDateFormat is lenient
    // by default, so month 13 rolls over into January of the following year.
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    Date expiryDate = null;
    try {
      // F is called with a null default; a ParseException is logged and leaves the result null.
      expiryDate = format.parse((String) addonConfig.F(EXPIRY_DATE_KEY, null));
    } catch (ParseException e) {
      LOGGER.error("Could not read expiry date from license file: " + e.getMessage());
    }
    return expiryDate;
  }

  a_2 readLicense() {
    a_2 license = null;
    try {
      TLcdInputStreamFactory factory = new TLcdInputStreamFactory();
      InputStream stream = factory.createInputStream(LICENSE_FILE_NAME);
      license = new f().av(stream);
    } catch (IOException e) {
      // Failures to open or read the license resource are logged, and null is returned.
      LOGGER.error("Could not read license file: " + e.getMessage());
    }
    return license;
  }

  void exitApplication(){
    // Terminates the whole JVM with status 0.
    System.exit(0);
  }

  /**
   * Only affects later calls, so it must be called before checkExpiry to change what is shown.
   */
  void setDialog(ExpiryDialog dialog) {
    this.dialog = dialog;
  }
}
