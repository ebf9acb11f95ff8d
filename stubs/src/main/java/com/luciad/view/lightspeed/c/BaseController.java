// Part of the framework stand-in: a controller of a chain, handling the mouse on the view's host
// component with the controllers after it.
package com.luciad.view.lightspeed.c;

import com.luciad.view.lightspeed.LspView;

import java.awt.event.MouseAdapter;

public abstract class BaseController extends MouseAdapter implements e {

  private e fNext;
  private LspView fView;

  public e getNextController() {
    return fNext;
  }

  public void setNextController(e aNext) {
    fNext = aNext;
  }

  protected LspView getView() {
    return fView;
  }

  /**
   * Starts this controller and those after it on the view.
   */
  public void install(LspView aView) {
    fView = aView;
    aView.fpi().addMouseListener(this);
    aView.fpi().addMouseMotionListener(this);
    aView.fpi().addMouseWheelListener(this);
    if (fNext instanceof BaseController) {
      ((BaseController) fNext).install(aView);
    }
  }
}
