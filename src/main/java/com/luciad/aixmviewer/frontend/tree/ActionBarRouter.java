/*
 * Routes a tree's popup action bars between two fixed N instances. show and invokeAt choose one by
 * what lies under the given tree coordinates: primary when the deepest node on that path is an s,
 * secondary otherwise. Every other N method is sent to primary alone. Actions, listeners, help IDs
 * and menu settings passed through this router therefore never reach secondary. Item and component
 * queries also describe primary, whichever bar was last shown.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.lucy.gui.A;
import com.luciad.lucy.gui.C;
import com.luciad.lucy.gui.N;
import com.luciad.lucy.gui.aU;
import com.luciad.lucy.gui.ac;
import com.luciad.view.s;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Shows either a primary or secondary action bar depending on the clicked tree path. All other
 * calls are forwarded to the primary action bar.
 */
public class ActionBarRouter implements N {

  private final N primary;
  private final N secondary;

  public ActionBarRouter(N aPrimary, N aSecondary) {
    primary = aPrimary;
    secondary = aSecondary;
  }

  @Override
  public void show(Component aOwner, int aX, int aY) {
    // The cast assumes the owner is a JTree; any other Component makes show throw
    // ClassCastException.
    JTree tree = (JTree) aOwner;
    // The same owner coordinates both choose the bar and place it, so the bar opens at the clicked
    // point.
    selectMenuAt(tree, aX, aY).show(aOwner, aX, aY);
  }

  /**
   * Runs a bar's action directly instead of showing the bar. The object ac.h returns for the
   * chosen bar is acted on only if it is an enabled com.luciad.gui.e. It then gets an event whose
   * source is the tree and whose command is empty; in any other case nothing happens.
   */
  public void invokeAt(JTree aTree, int aX, int aY) {
      N actionBar = selectMenuAt(aTree, aX, aY);
      Object componentAt = ac.h(actionBar);
      ActionEvent evt = new ActionEvent(aTree, ActionEvent.ACTION_FIRST, "");
      if (componentAt instanceof com.luciad.gui.e && ((com.luciad.gui.e) componentAt).isEnabled()) {
        ((com.luciad.gui.e) componentAt).actionPerformed(evt);
      }
  }

  private N selectMenuAt(JTree aTree, int aX, int aY) {
    TreePath path = aTree.getPathForLocation(aX, aY);
    // A null path, e.g. a click below the last row, selects secondary, as does any last node that
    // is not an s.
    if (path != null && path.getLastPathComponent() instanceof s) {
      return primary;
    } else {
      return secondary;
    }
  }

  /**
   * Listeners added here are registered on primary only; secondary never has them.
   */
  @Override
  public void addActionBarListener(A aActionBarListener) {
    primary.addActionBarListener(aActionBarListener);
  }

  @Override
  public void removeActionBarListener(A aActionBarListener) {
    primary.removeActionBarListener(aActionBarListener);
  }

  /**
   * Inserted actions go to primary only, so secondary is not changed by any insert or remove made
   * through this router.
   */
  @Override
  public void insertAction(com.luciad.gui.e aAction, aU aGroupDescriptor) {
    primary.insertAction(aAction, aGroupDescriptor);
  }

  @Override
  public void insertAction(com.luciad.gui.e aAction, aU aGroupDescriptor, String[] aMenuPaths, aU[] aMenuGroupDescriptors) {
    primary.insertAction(aAction, aGroupDescriptor, aMenuPaths, aMenuGroupDescriptors);
  }

  @Override
  public void insertActiveSettable(C aActiveSettable, aU aGroupDescriptor) {
    primary.insertActiveSettable(aActiveSettable, aGroupDescriptor);
  }

  @Override
  public void insertActiveSettable(C aActiveSettable, aU aGroupDescriptor, String[] aMenuPaths, aU[] aMenuGroupDescriptors) {
    primary.insertActiveSettable(aActiveSettable, aGroupDescriptor, aMenuPaths, aMenuGroupDescriptors);
  }

  @Override
  public void insertActiveSettable(C aActiveSettable, aU aGroupDescriptor, String[] aMenuPaths, aU[] aMenuGroupDescriptors, boolean aDeactivate) {
    primary.insertActiveSettable(aActiveSettable, aGroupDescriptor, aMenuPaths, aMenuGroupDescriptors, aDeactivate);
  }

  @Override
  public void removeAction(com.luciad.gui.e aAction) {
    primary.removeAction(aAction);
  }

  @Override
  public void removeActiveSettable(C aActiveSettable) {
    primary.removeActiveSettable(aActiveSettable);
  }

  @Override
  public String retrieveHelpIDString(com.luciad.gui.e aAction) {
    return primary.retrieveHelpIDString(aAction);
  }

  @Override
  public void setHelpIDString(com.luciad.gui.e aAction, String aHelpIDString) {
    primary.setHelpIDString(aAction, aHelpIDString);
  }

  @Override
  public String retrieveHelpIDString(C aActiveSettable) {
    return primary.retrieveHelpIDString(aActiveSettable);
  }

  @Override
  public void setHelpIDString(C aActiveSettable, String aHelpIDString) {
    primary.setHelpIDString(aActiveSettable, aHelpIDString);
  }

  @Override
  public aU retrieveGroupDescriptor(com.luciad.gui.e aAction) {
    return primary.retrieveGroupDescriptor(aAction);
  }

  @Override
  public aU retrieveGroupDescriptor(C aActiveSettable) {
    return primary.retrieveGroupDescriptor(aActiveSettable);
  }

  @Override
  public String[] retrieveMenus(com.luciad.gui.e aAction) {
    return primary.retrieveMenus(aAction);
  }

  @Override
  public String[] retrieveMenus(C aActiveSettable) {
    return primary.retrieveMenus(aActiveSettable);
  }

  @Override
  public aU[] retrieveMenuGroupDescriptors(com.luciad.gui.e aAction) {
    return primary.retrieveMenuGroupDescriptors(aAction);
  }

  @Override
  public aU[] retrieveMenuGroupDescriptors(C aActiveSettable) {
    return primary.retrieveMenuGroupDescriptors(aActiveSettable);
  }

  @Override
  public boolean retrieveDeactivatePossible(C aActiveSettable) {
    return primary.retrieveDeactivatePossible(aActiveSettable);
  }

  /**
   * Reports primary's component even right after show displayed secondary.
   */
  @Override
  public Component getComponent() {
    return primary.getComponent();
  }

  @Override
  public int getActionBarItemCount() {
    return primary.getActionBarItemCount();
  }

  @Override
  public Object getActionBarItem(int aPosition) {
    return primary.getActionBarItem(aPosition);
  }
}
