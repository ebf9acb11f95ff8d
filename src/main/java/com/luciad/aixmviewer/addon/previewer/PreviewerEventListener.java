/*
 * Refreshes the timeline panel's slider position and enabled state on every previewer event,
 * regardless of its type.
 */
package com.luciad.aixmviewer.addon.previewer;

class PreviewerEventListener implements com.luciad.lucy.addons.previewer.a {
  final TimelinePanel panel;

  PreviewerEventListener(TimelinePanel aPanel) {
    panel = aPanel;
  }

  public void a(com.luciad.lucy.addons.previewer.p aModelPreviewerEvent) {
    panel.refresh();
  }
}
