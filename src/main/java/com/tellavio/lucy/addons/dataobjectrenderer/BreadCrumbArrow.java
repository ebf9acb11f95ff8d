/*
 * Paints a small black right-pointing triangle, centred in a label, placed before each bread crumb
 * entry.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class BreadCrumbArrow extends JLabel {

  final BreadCrumbPanel breadCrumb;

  public BreadCrumbArrow( BreadCrumbPanel breadCrumb ) {

    super();
    this.breadCrumb = breadCrumb;
    // A single space gives the label a text-sized preferred size instead of zero.
    setText( " " );
    setBackground( Color.WHITE );
  }

  @Override
  protected void paintComponent( Graphics g ) {
    super.paintComponent( g );
    // Painting uses a disposed copy, so the antialiasing hint never reaches the caller's Graphics.
    Graphics2D g2 = (Graphics2D) g.create();

    g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

    Polygon p = new Polygon();
    // For a 20 by 16 label the points are (7,3), (13,8) and (7,13).
    p.addPoint( getWidth() / 2 - 3, getHeight() / 2 - 5 );
    p.addPoint( getWidth() / 2 + 3, getHeight() / 2 );
    p.addPoint( getWidth() / 2 - 3, getHeight() / 2 + 5 );
    g2.setColor( Color.black );
    g2.fillPolygon( p );
    g2.dispose();
  }
}
