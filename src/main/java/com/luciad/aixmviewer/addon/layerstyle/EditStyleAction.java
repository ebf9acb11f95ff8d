/*
 * Opens an application-modal dialog around the given validated panel to edit a style. Before the
 * dialog shows, the presentation model saves the original style; Cancel and window close restore
 * it through undoEdition, while OK calls onCloneStyle instead. The OK button is enabled only while
 * the validated panel reports itself valid.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.gui.r;
import com.luciad.lucy.util.language.a;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

import net.miginfocom.swing.MigLayout;

class EditStyleAction
    implements ActionListener {

  final AbstractAIXMLayerCustomizerPanel panel;
  private final ValidatedPanel validPanel;

  public EditStyleAction(AbstractAIXMLayerCustomizerPanel aAbstractAIXMLayerCustomizerPanel, ValidatedPanel aValidPanel) {
    panel = aAbstractAIXMLayerCustomizerPanel;
    validPanel = aValidPanel;
  }


  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    showEditDialog( actionEvent );
  }


  private void showEditDialog(ActionEvent actionEvent) {
    Window window = r.bQ( actionEvent );
    // The window from r.bQ becomes the dialog owner and is also the reference for centering it
    // below.
    JDialog dialog = new JDialog( window, Dialog.ModalityType.APPLICATION_MODAL );
    dialog.setTitle( a.KG( "Edit " + panel.getTitle() ) );

    // Saved before any control is shown, so the undo paths have a snapshot of the style to return
    // to.
    panel.presentationModel.saveOriginalStyleBeingEdited();
    // create buttons..
    JButton okButton = new JButton( a.KG( "OK" ) );
    validPanel.disableIfPanelInvalid( okButton );
    okButton.addActionListener( new EditOkAction( this, dialog ) );
    JButton cancelButton = new JButton( a.KG( "Cancel" ) );

    cancelButton.addActionListener( new EditCancelAction( this, dialog ) );

    //create dialog
    Container contentPane = dialog.getContentPane();
    contentPane.setLayout( new MigLayout() );
    contentPane.add( validPanel, "wrap" );
    contentPane.add( okButton, "split 2, span, align right, sg, tag ok" );
    contentPane.add( cancelButton, "sg, tag cancel" );
    // pack sizes the dialog to its content before it is centered on the owner window.
    dialog.pack();
    dialog.setLocationRelativeTo( window );
    dialog.addWindowListener( new EditDialogCloseListener( this, dialog ) );
    // Because the dialog is modal, setVisible blocks here until one of the three handlers disposes
    // it.
    dialog.setVisible( true );
  }

}
