package com.luciad.aixmviewer.frontend.lspmap.renderer;

import com.luciad.aixmviewer.addon.metadata.MetadataAction;
import com.luciad.format.aixm51.model.a.j;
import com.luciad.format.aixm51.model.a.u;
import com.luciad.model.m;
import com.luciad.view.s;
import com.luciad.view.t;

/**
 * Updates a {@link MetadataAction} based on a given {@link s}
 */
public class MetadataSelector {
  private final MetadataAction metadataAction;

  public MetadataSelector(MetadataAction metadataAction) {
    this.metadataAction = metadataAction;
  }

  /**
   * Updates the {@link MetadataAction} given at construction time based on the given {@link s}.
   * If the given layer is a {@link t} with children, the model of its first child is queried for a {@link u},
   * whose metadata is passed to the {@link MetadataAction}. Otherwise the action's data object is cleared.
   *
   * @param layer The layer.
   */
  public void updateFromLayer(s layer) {
    // Only a t with at least one child yields metadata. Every other layer clears the data object,
    // so a previous row's metadata never lingers.
    if (layer instanceof t) {
      t group = (t) layer;
      if (group.ji() > 0) {
        s child = group.bs(0);
        // Only the first child is consulted. Its model sets the data object before the child is
        // passed as the layer.
        updateFromModel(child.getModel());
        metadataAction.setLayer(child);
      } else {
        metadataAction.setDataObject(null);
      }
    } else {
      metadataAction.setDataObject(null);
    }
  }

  private void updateFromModel(m model) {
    if (model instanceof j) {
      applyMetadata(((j) model).nA(), metadataAction);
    } else {
      metadataAction.setDataObject(null);
    }
  }

  private void applyMetadata(u aixmObject, MetadataAction action) {
    // A null object clears the data object rather than keeping the previous one.
    if (aixmObject != null) {
      action.setDataObject(aixmObject.getMetadata());
    } else {
      action.setDataObject(null);
    }
  }
}
