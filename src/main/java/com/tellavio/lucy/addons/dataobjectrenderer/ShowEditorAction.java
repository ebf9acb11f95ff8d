/*
 * Switches an EditableComponentView from its label panel to an editor panel. The editor, a text
 * field seeded with the element's text and a Done button bound to ApplyEditAction, is built on the
 * first click and reused afterwards, so earlier typing stays in the field.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ShowEditorAction extends AbstractAction {

  final EditableComponentView editorView;

  ShowEditorAction( EditableComponentView editorView ) {
    this.editorView = editorView;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    if( editorView.editPanel == null ) {
      editorView.editPanel = new JPanel();
      editorView.editPanel.add( new JTextField( editorView.factory.getElementText( editorView.getElement() ) ) );
      JButton doneButton = new JButton( "Done" );
      doneButton.setAction( new ApplyEditAction( this ) );
      doneButton.setText( "Done" );
      editorView.editPanel.add( doneButton );
    }

    editorView.container.removeAll();
    editorView.container.add( editorView.editPanel );
    editorView.container.repaint();
  }
}
