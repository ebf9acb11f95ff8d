/*
 * Advances the add-on's date to the next known time, staying within the end date.
 */
package com.luciad.aixmviewer.addon.previewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

class NextStepListener implements ActionListener {
  final NavigationPanel panel;

  NextStepListener(NavigationPanel aPanel) {
    panel = aPanel;
  }

  public void actionPerformed(ActionEvent aActionEvent) {
    Long date = panel.addOn.getDate().getTime();
    Long endDate = panel.addOn.getEndDate().getTime();
    // higher is strict: with times {100,200,300}, a date of 200 and an end of 250, it finds 300,
    // which is then rejected.
    Long nextDate = panel.times.higher(date);

    if (nextDate != null && nextDate <= endDate) {
      panel.addOn.setDate(new Date(nextDate));
    }
  }
}
