/*
 * Checks the About add-on in two cases. Help > About... in a started viewer must open a visible
 * dialog holding an AboutPanel of 480 by 300 and three g components, the third with README.md as
 * its tooltip. An add-on whose configuration source cannot be read must log an error and leave no
 * About item in the menu bar. All windows are disposed after each test.
 */
package com.luciad.aixmviewer.addon.about;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.LogCapture;
import com.luciad.aixmviewer.Viewers;
import com.luciad.internal.g.g;
import com.luciad.lucy.d;

import java.awt.Dimension;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AboutActionTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void helpAboutOpensTheAboutDialogWithImageAndLinks() throws Exception {
    JFrame frame = Viewers.mainFrame(Viewers.start());

    Viewers.onEventThread(() -> Viewers.menuItem(frame, "Help", "About...").doClick());

    JDialog dialog = null;
    for (Window window : Window.getWindows()) {
      // The last visible dialog with this title is kept. If there is none, dialog stays null and
      // the search below throws.
      if (window instanceof JDialog && "About AIXM 5 Viewer".equals(((JDialog) window).getTitle()) && window.isVisible()) {
        dialog = (JDialog) window;
      }
    }
    List<AboutPanel> panels = Viewers.find(dialog.getContentPane(), AboutPanel.class, p -> true);
    assertEquals(new Dimension(480, 300), panels.get(0).getPreferredSize());
    List<g> links = Viewers.find(dialog.getContentPane(), g.class, l -> true);
    assertEquals(3, links.size());
    // find lists components depth-first, so index 2 is the third g met in that walk.
    assertEquals("README.md", links.get(2).getToolTipText());
  }

  @Test
  void unreadableSettingsDisableTheAddOnWithALoggedError() throws Exception {
    // The capture is attached before the add-on is plugged in, so the error logged during plugging
    // is recorded; try-with-resources detaches it afterwards.
    try (LogCapture log = new LogCapture(AIXMViewerAboutBoxAddOn.class)) {
      d env = new d();
      AIXMViewerAboutBoxAddOn addOn = new AIXMViewerAboutBoxAddOn();
      addOn.setConfigSourceName("no/such/AboutAddOn.cfg");
      env.plugAddOn(addOn);
      JFrame frame = new JFrame();
      // The frame only serves to hold the menu bar taken from the action bar named menuBar, so
      // that menuItem can search it.
      frame.setJMenuBar((javax.swing.JMenuBar) env.cvt().eKb().getActionBar("menuBar", null).getComponent());

      assertTrue(log.messages.get(0).startsWith("Could not read about addon config. Disabling addon"));
      // Null means the Help menu or its About... item is absent.
      assertNull(Viewers.menuItem(frame, "Help", "About..."));
    }
  }
}
