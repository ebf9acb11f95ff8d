/*
 * Panel whose previous and next buttons move the add-on's date through the sorted union of all
 * model times held in times. updateTimes rebuilds that union from a model-to-times map. A
 * StatusChangeListener on the current add-on enables the buttons except while bZM() returns 1.
 */
package com.luciad.aixmviewer.addon.previewer;

import com.luciad.gui.S;
import com.luciad.gui.swing.af;
import com.luciad.internal.view.N;
import com.luciad.lucy.addons.previewer.TLcyPreviewAddOn;

import java.beans.Customizer;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Previewer navigation buttons that move the preview date to the previous or
 * next known time, as long as that time lies within the previewer's begin and
 * end dates.
 */
class NavigationPanel extends JPanel implements Customizer {
  TLcyPreviewAddOn addOn;
  private StatusChangeListener statusListener = new StatusChangeListener(this);
  private JButton previousStepButton;
  private JButton nextStepButton;
  PreviewState state;
  TreeSet<Long> times = new TreeSet<Long>();

  public NavigationPanel(TLcyPreviewAddOn aAddOn, PreviewState aState) {
    state = aState;
    state.addChangeListener(new TimeChangedListener(this));
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    previousStepButton = new JButton();
    N.makeSquare(previousStepButton);
    previousStepButton.setIcon(new af(S.sN("to_start")));
    previousStepButton.addActionListener(new PreviousStepListener(this));
    add(previousStepButton);

    nextStepButton = new JButton();
    N.makeSquare(nextStepButton);
    nextStepButton.setIcon(new af(S.sN("to_end")));
    nextStepButton.addActionListener(new NextStepListener(this));
    add(nextStepButton);

    // setAddOn runs last because it calls setEnabled, which dereferences both buttons.
    setAddOn(aAddOn);
  }

  public void setObject(Object aObject) {

    // Null is accepted; it detaches the panel from the previous add-on and disables the panel.
    if (aObject != null && !(aObject instanceof TLcyPreviewAddOn)) {
      throw new IllegalArgumentException(
              "Only accepts TLcyPreviewAddOn instances");
    }
    setAddOn((TLcyPreviewAddOn) aObject);
  }

  private void setAddOn(TLcyPreviewAddOn aAddOn) {
    // Detaching from the previous add-on stops its status changes from toggling this panel after a
    // switch.
    if (addOn != null) {
      addOn.removePropertyChangeListener(statusListener);
    }

    addOn = aAddOn;

    if (addOn != null) {
      setEnabled(true);
      addOn.addPropertyChangeListener(statusListener);
    } else {
      setEnabled(false);
    }
  }

  public void setEnabled(boolean aFlag) {
    super.setEnabled(aFlag);
    previousStepButton.setEnabled(aFlag);
    nextStepButton.setEnabled(aFlag);
  }

  void updateTimes(HashMap<com.luciad.model.m, SortedSet<Long>> modelsToTimes) {
    // Clearing first drops the times of removed models, and a time shared by several models
    // appears once: {1,5} and {5,9} give {1,5,9}.
    times.clear();
    for (com.luciad.model.m m : modelsToTimes.keySet()) {
      times.addAll(modelsToTimes.get(m));
    }
  }
}
