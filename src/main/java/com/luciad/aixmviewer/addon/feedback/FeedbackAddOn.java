/*
 * Add-on that reads its configuration, creates a FeedbackAction tagged with a fixed action ID, and
 * passes it with that configuration and a value from the application to ac.a.
 */
package com.luciad.aixmviewer.addon.feedback;

import com.luciad.lucy.d;
import com.luciad.lucy.gui.ac;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;
import com.luciad.util.logging.c;

import java.io.IOException;

/**
 * <p> Add-on to send feedback by e-mail </p>
 */
public class FeedbackAddOn extends com.luciad.lucy.addons.a {

  /**
   * Shared with FeedbackAction, which logs its mail failures here.
   */
  static final com.luciad.util.logging.a LOGGER = c.getLogger(FeedbackAddOn.class);

  private static final String ACTION_ID_PREFIX = "AIXMViewerFeedbackAddOn.";
  private static final String FEEDBACK_ACTION_ID = ACTION_ID_PREFIX + "feedbackAction";

  private FeedbackAction feedbackAction;

  @Override
  public void plugInto(d aApplication) {
    a_2 config;

    try {
      config = new f().Po(getConfigSourceName());
    } catch (IOException e) {
      // On a read failure plugInto returns early, so no action is created.
      LOGGER.error("Could not read feedback addon config. Disabling addon: " + e.getMessage());
      return;
    }

    feedbackAction = new FeedbackAction(this);
    feedbackAction.putValue("LuciadMapActionID", FEEDBACK_ACTION_ID);


    ac.a(
        feedbackAction,
        null,
        aApplication.cvt().eKb(),
        config
    );
  }

  @Override
  public void unplugFrom(d aApplication) {
  }
}
