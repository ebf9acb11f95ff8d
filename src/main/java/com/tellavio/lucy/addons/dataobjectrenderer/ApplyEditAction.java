/*
 * Runs when the Done button of an inline property editor is pressed: it logs the property name and
 * the target object, then puts the view's label panel back in place of the editor panel built by
 * ShowEditorAction.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyEditAction extends AbstractAction {

  final ShowEditorAction showEditorAction;

  ApplyEditAction( ShowEditorAction showEditorAction ) {
    this.showEditorAction = showEditorAction;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    BalloonPanel.logger.debug( "Applying to property: " + showEditorAction.editorView.propertyName
                               + " of object: " + showEditorAction.editorView.target );
    showEditorAction.editorView.container.removeAll();
    showEditorAction.editorView.container.add( showEditorAction.editorView.labelPanel );
    showEditorAction.editorView.container.repaint();
  }
}
