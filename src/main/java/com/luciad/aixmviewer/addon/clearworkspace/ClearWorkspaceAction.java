/*
 * Swing action that, once its confirmation step approves, removes from a weakly held view each
 * layer the AIXM filter accepts and leaves all other layers in place.
 */
package com.luciad.aixmviewer.addon.clearworkspace;

import com.luciad.aixmviewer.config.display.AixmFilters;
import com.luciad.view.s;
import com.luciad.view.u;

import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public class ClearWorkspaceAction extends com.luciad.gui.a {

  /**
   * Held weakly so the action does not keep the view reachable; get() returns null once the view
   * is collected.
   */
  private final WeakReference<u> viewRef;
  private final ClearConfirmation confirmation;
  private final AixmFilters aixmLayerFilter = new AixmFilters();

  public ClearWorkspaceAction(u aView, ClearConfirmation aConfirmation) {
    viewRef = new WeakReference<>(aView);
    confirmation = aConfirmation;
    setName(com.luciad.lucy.util.language.a.KG(ClearWorkspaceAddOn.ACTION_NAME));
    setShortDescription(com.luciad.lucy.util.language.a.KG(ClearWorkspaceAddOn.ACTION_DESCRIPTION));
  }

  @Override
  public void actionPerformed(ActionEvent aEvent) {
    // Only REJECTED stops the action; APPROVED goes on to remove layers.
    if (ConfirmationResult.REJECTED == confirmation.confirm()) {
      return;
    }

    u view = viewRef.get();
    if (view == null) {
      throw new AssertionError("view garbage collected but action clicked");
    }
    // The layers are copied into a list first, so removing one does not disturb the walk over the
    // rest.
    Iterator layeredIterator = Collections.list(view.layers()).iterator();
    while (layeredIterator.hasNext()) {
      s layer = (s) layeredIterator.next();
      if (aixmLayerFilter.isAixmLayer(layer)) {
        view.removeLayer(layer);
      }
    }
  }
}
