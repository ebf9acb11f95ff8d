// Stand-in for the framework's customizer panel base: it applies its pending changes on request.
package com.luciad.lucy.gui.a;

import com.luciad.util.G;

import javax.swing.JPanel;

public abstract class a extends JPanel implements j {

  private boolean fChangesPending;

  /**
   * @param aObjectFilter accepts the objects the panel can edit (the stand-in panels are made for
   *                      one object and do not use it)
   * @param aName         the panel's name
   */
  protected a(G aObjectFilter, String aName) {
    setName(aName);
  }

  /**
   * Fires a "changesPending" property change.
   */
  public void setChangesPending(boolean aChangesPending) {
    boolean old = fChangesPending;
    fChangesPending = aChangesPending;
    firePropertyChange("changesPending", old, aChangesPending);
  }

  /**
   * Applies the changes with {@link #applyChangesImpl()}; when that succeeds no changes are
   * pending any more.
   */
  public boolean applyChanges() {
    boolean applied = applyChangesImpl();
    if (applied) {
      setChangesPending(false);
    }
    return applied;
  }

  protected abstract boolean applyChangesImpl();

  /**
   * Shows the edited object in the panel; the default does nothing.
   */
  protected void updateCustomizerPanelFromObject() {
  }
}
