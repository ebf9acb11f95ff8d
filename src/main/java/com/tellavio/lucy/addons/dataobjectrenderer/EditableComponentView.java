/*
 * Embeds a Swing panel in the HTML view of an element that names a property. The container first
 * holds a label with the element's text and an edit button; ShowEditorAction and ApplyEditAction
 * then swap the container's content between that label panel and editPanel.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;

class EditableComponentView extends ComponentView {

  JPanel container = new JPanel();
  JPanel labelPanel = new JPanel();
  JPanel editPanel;
  final Object propertyName;
  final Object target;
  final BalloonViewFactory factory;

  EditableComponentView( BalloonViewFactory factory, Element elem, Object propertyName, Object object ) {
    super( elem );
    this.factory = factory;
    this.propertyName = propertyName;
    this.target = object;
    JLabel label = new JLabel( factory.getElementText( getElement() ) );
    labelPanel.add( label );

    JButton editButton = new JButton( "edit" );
    editButton.setAction( new ShowEditorAction( this ) );
    // setAction takes the action's (empty) name as the text, so the label is set again.
    editButton.setText( "edit" );
    labelPanel.add( editButton );
    container.add( labelPanel );
  }

  @Override
  protected Component createComponent() {
    // The same container is returned on every call, so the actions' swaps show up in the embedded
    // component.
    return container;
  }

}
