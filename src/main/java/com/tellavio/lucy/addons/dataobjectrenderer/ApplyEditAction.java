package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Done button logs the property and target, then shows the label row again in place of the
 * editor.
 */
class ApplyEditAction extends AbstractAction {

  final ShowEditorAction outerAction;

  ApplyEditAction( ShowEditorAction showEditorAction ) {
    outerAction = showEditorAction;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    BalloonPanel.logger.debug( "Applying to property: " + outerAction.editorView.propertyName
                               + " of object: " + outerAction.editorView.target );
    outerAction.editorView.container.removeAll();
    outerAction.editorView.container.add( outerAction.editorView.labelPanel );
    outerAction.editorView.container.repaint();
  }
}
