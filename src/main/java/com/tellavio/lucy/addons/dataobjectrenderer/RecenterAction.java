package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.shape.h;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.util.TLspViewNavigationUtil;
import com.luciad.view.s;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Centres the active map on the object shown on the current page of a balloon.
 */
class RecenterAction implements ActionListener {

  final LcyBalloonPanel panel;
  final s layer;

  RecenterAction( LcyBalloonPanel panel, s layer ) {
    this.panel = panel;
    this.layer = layer;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    // The button is enabled only while canRecenter holds, so the object has bounds.
    Object object = panel.getCurrentPage().getObjectToDisplay();
    if( object instanceof h && ( (h) object ).getBounds() != null ) {
      new TLspViewNavigationUtil( (k_2) panel.project.cuN().cGY().cJa() ).center( ( (h) object ).getBounds() );
    }
  }
}
