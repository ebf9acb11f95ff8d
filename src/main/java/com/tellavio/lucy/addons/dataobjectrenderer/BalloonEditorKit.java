package com.tellavio.lucy.addons.dataobjectrenderer;

import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;

/**
 * An EditorKit whose views make elements carrying a property name attribute editable.
 */
final class BalloonEditorKit extends HTMLEditorKit {

  /**
   * The factory reads kit.panel only later, in create, because panel is assigned after this
   * initializer runs.
   */
  private ViewFactory viewFactory = new BalloonViewFactory( this );

  final BalloonPanel panel;

  public BalloonEditorKit( BalloonPanel panel ) {

    this.panel = panel;
  }

  @Override
  public ViewFactory getViewFactory() {
    return viewFactory;
  }
}
