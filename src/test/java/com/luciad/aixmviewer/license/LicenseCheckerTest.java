/*
 * Checks LicenseChecker.checkExpiry against licenses that expired one day ago, expire in three
 * days and expire in thirty days. The Checker subclass overrides three hooks. readLicense returns
 * what f yields for a single expiryDate line dated relative to today, the dialog only records that
 * it was shown, and exitApplication sets a flag instead of quitting.
 */
package com.luciad.aixmviewer.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class LicenseCheckerTest {

  /**
   * A checker whose license expires the given number of days from today, recording what it shows.
   */
  static class Checker extends LicenseChecker {
    final int days;
    /**
     * Kept as a field so the tests can read the dialog's message and icon key after checkExpiry.
     */
    final ExpiryDialog shown = new ExpiryDialog() {
      @Override
      void showDialog() {
        dialogShown = true;
      }
    };
    boolean dialogShown;
    boolean exited;

    Checker(int aDays) {
      super("lucy/licensecheck/LicenseCheckAddOn.cfg");
      days = aDays;
      // Installed in the constructor so that checkExpiry works with this recording dialog.
      setDialog(shown);
    }

    @Override
    a_2 readLicense() {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DAY_OF_YEAR, days);
      // The date is written as yyyy/MM/dd; a days value of -1 gives yesterday.
      String date = new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
      try {
        return new f().av(new ByteArrayInputStream(("expiryDate=" + date).getBytes()));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    void exitApplication() {
      exited = true;
    }
  }

  @Test
  void anExpiredVersionShowsAnErrorAndExits() {
    Checker checker = new Checker(-1);
    checker.checkExpiry();

    assertTrue(checker.dialogShown);
    assertEquals("OptionPane.errorIcon", checker.shown.getIconKey());
    assertTrue(checker.shown.getMessage().startsWith("This version of the AIXM 5 Viewer has expired."));
    assertTrue(checker.exited);
  }

  @Test
  void aVersionExpiringWithinTheConfiguredDaysWarnsWithTheDaysLeft() {
    Checker checker = new Checker(3);
    checker.checkExpiry();

    assertEquals("OptionPane.warningIcon", checker.shown.getIconKey());
    // An expiry three days ahead is reported as 2 days left, and falls within the configured
    // warning window.
    assertTrue(checker.shown.getMessage().startsWith("This version of the AIXM 5 Viewer will expire in 2 days."));
    assertFalse(checker.exited);
  }

  @Test
  void aVersionExpiringLaterShowsNothing() {
    Checker checker = new Checker(30);
    checker.checkExpiry();

    assertFalse(checker.dialogShown);
    // When nothing is due, no message is ever set on the dialog.
    assertNull(checker.shown.getMessage());
    assertFalse(checker.exited);
  }
}
