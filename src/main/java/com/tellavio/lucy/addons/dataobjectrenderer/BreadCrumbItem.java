/*
 * A bread crumb label that keeps the page it stands for, so BreadCrumbPanel's click handler can
 * read that page back through getPage.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.Color;

import javax.swing.JLabel;

class BreadCrumbItem extends JLabel{
  private BalloonPage page;
  final BreadCrumbPanel owner;

  public BreadCrumbItem( BreadCrumbPanel breadCrumbPanel, String title, BalloonPage currentPage ) {
    super(title);
    owner = breadCrumbPanel;
    page = currentPage;
    setBackground( Color.white );
    setBorder( null );
    setOpaque( false );
  }

  public BalloonPage getPage(){
    return page;
  }
}
