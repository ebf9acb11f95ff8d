/*
 * Creates the views for balloon HTML: an element carrying a data-luciad-propertyname attribute
 * becomes an EditableComponentView tied to the object of the panel's current page, and every other
 * element keeps the standard HTML view. getElementText supplies the text those editable views show
 * and edit.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTMLEditorKit;

class BalloonViewFactory extends HTMLEditorKit.HTMLFactory {

  final BalloonEditorKit kit;

   BalloonViewFactory( BalloonEditorKit kit ) {

    this.kit = kit;
  }

  final String getElementText( Element elem ) {
    try {
      // A leaf uses its own range, a branch reads from its first child's start to its own end; a
      // bad offset is logged as a warning and gives an empty string.
      if( elem.isLeaf() ) {
        return elem.getDocument().getText( elem.getStartOffset(),
                                           elem.getEndOffset() - elem.getStartOffset() );
      }
      else {
        int startOffset = elem.getElement( 0 ).getStartOffset();
        return elem.getDocument().getText( startOffset, elem.getEndOffset() - startOffset );
      }
    }
    catch ( BadLocationException ble ) {
      BalloonPanel.logger.warn( ble.getMessage(), ble );
      return "";
    }
  }

  @Override
  public View create( Element e ) {

    Object currentObject = kit.panel.getCurrentPage().getObjectToDisplay();

    View delegate = super.create( e );

    View editableView = null;

    AttributeSet attributes = e.getAttributes();
    Object propertyName = attributes.getAttribute( "data-luciad-propertyname" );

    if( propertyName != null ) {
      editableView= new EditableComponentView(this, e, propertyName, currentObject);
    }

    if( editableView != null ) {
      return editableView;
    }
    else {
      return delegate;
    }
  }
}
