// Stand-in for the framework's select controller: a click selects the object under the mouse (or
// clears the selection); an Alt-click with candidates hands them to the configured handler.
package com.luciad.view.lightspeed.c.d;

import com.luciad.view.lightspeed.c.BaseController;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.u;

import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.SwingUtilities;

public class o extends BaseController implements com.luciad.view.lightspeed.c.e {

  private q fSettings = new q();

  public void a(q aSettings) {
    fSettings = aSettings;
  }

  @Override
  public void mouseClicked(MouseEvent aEvent) {
    if (!SwingUtilities.isLeftMouseButton(aEvent)) {
      return;
    }
    s input = new s(aEvent.getPoint());
    List<u> candidates = fSettings.a(input, Collections.singleton(R.TkG), true, getView());
    b handler = (b) fSettings.get(n.SPq);
    if (aEvent.isAltDown() && handler != null && !candidates.isEmpty()) {
      handler.a(input, fSettings, getView(), candidates);
      return;
    }
    for (Enumeration layers = getView().layers(); layers.hasMoreElements(); ) {
      ((com.luciad.view.s) layers.nextElement()).clearSelection(1);
    }
    if (!candidates.isEmpty()) {
      candidates.get(0).fxu().selectObject(candidates.get(0).getDomainObject(), true, 1);
    }
    for (Enumeration layers = getView().layers(); layers.hasMoreElements(); ) {
      ((com.luciad.view.s) layers.nextElement()).fireCollectedSelectionChanges();
    }
  }
}
