/*
 * Starts the viewer without data and checks that the main frame is visible, that both add-ons can
 * be looked up in env, and that the Help menu holds the About and Send Feedback items. tearDown
 * disposes the viewers so that later tests start fresh.
 */
package com.luciad.aixmviewer.frontend;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.addon.about.AIXMViewerAboutBoxAddOn;
import com.luciad.aixmviewer.addon.feedback.FeedbackAddOn;
import com.luciad.lucy.d;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AIXMViewerTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void startOpensTheMainWindowWithTheAddOnsAndTheirActions() {
    d env = Viewers.start();

    JFrame frame = Viewers.mainFrame(env);
    assertTrue(frame.isVisible());
    assertNotNull(env.O(FeedbackAddOn.class));
    assertNotNull(env.O(AIXMViewerAboutBoxAddOn.class));
    assertNotNull(Viewers.menuItem(frame, "Help", "About..."));
    assertNotNull(Viewers.menuItem(frame, "Help", "Send Feedback..."));
  }
}
