/*
 * Checks that choosing Help > Send Feedback... logs exactly one message from FeedbackAddOn when
 * the desktop has no mail action. tearDown disposes every started viewer, so the next test starts
 * fresh.
 */
package com.luciad.aixmviewer.addon.feedback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.luciad.aixmviewer.LogCapture;
import com.luciad.aixmviewer.Viewers;

import java.awt.Desktop;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FeedbackActionTest {

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void feedbackLogsWhenTheDesktopHasNoMailClient() throws Exception {
    // Marks the test as skipped, not failed, on machines that do support mail, because the
    // expected log line only concerns the unsupported case.
    assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL));
    try (LogCapture log = new LogCapture(FeedbackAddOn.class)) {
      javax.swing.JFrame frame = Viewers.mainFrame(Viewers.start());
      Viewers.onEventThread(() -> Viewers.menuItem(frame, "Help", "Send Feedback...").doClick());

      assertEquals(List.of("Desktop does not support mailto"), log.messages);
    }
  }
}
