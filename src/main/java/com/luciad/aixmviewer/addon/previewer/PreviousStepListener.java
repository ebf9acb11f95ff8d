/*
 * Moves the add-on's date back to the closest earlier known time, staying within the begin date.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

class PreviousStepListener implements ActionListener {
  final NavigationPanel panel;

  PreviousStepListener(NavigationPanel aPanel) {
    panel = aPanel;
  }

  public void actionPerformed(ActionEvent aActionEvent) {
    Long date = panel.addOn.getDate().getTime();
    Long beginDate = panel.addOn.getBeginDate().getTime();

    // lower is strict: a date of 150 in {100,200} steps to 100, while a date at or below 100 finds
    // nothing and the date stays.
    Long previousDate = panel.times.lower(date);

    if (previousDate != null && previousDate >= beginDate) {
      panel.addOn.setDate(new Date(previousDate));
    }
  }
}
