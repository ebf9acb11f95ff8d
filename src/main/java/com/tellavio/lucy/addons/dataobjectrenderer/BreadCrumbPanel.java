/*
 * Keeps the list of visited balloon pages and shows the last three as clickable labels preceded by
 * arrows. Adding a page or clearing the list rebuilds the labels; clicking a label cuts the list
 * back to that page and fires a BREADCRUMBCHANGED property change carrying it, which BalloonPanel
 * turns into the page shown.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class BreadCrumbPanel extends JLabel {

  private static final int maxLabelLength = 12;
  private static final int maxVisibleItems = 3;
  private static final String ellipsis = "...";

  private List<BalloonPage> pages = new ArrayList<BalloonPage>();
  BalloonPage clickedPage;
  public static final String BREADCRUMBCHANGED = "breadcrum";
  public List<JLabel> fLabels = new ArrayList<JLabel>();

  public BreadCrumbPanel() {
    setLayout( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );
  }

  public void addBalloonPage( BalloonPage page ) {
    pages.add( page );
    reFill();
  }

  private void rebuildLabels() {
    this.removeAll();
    fLabels.clear();
    // Example: with 5 pages the start index is 2, so a leading ellipsis label is shown followed by
    // pages 2 to 4; with 2 pages it is -1 and is raised to 0.
    int iStartIndex = pages.size() - maxVisibleItems;
    if( iStartIndex > 0 ) {
      this.add( new JLabel( ellipsis + " " ) );
    }
    if( iStartIndex < 0 ) {
      iStartIndex = 0;
    }
    for ( int i = iStartIndex; i < pages.size(); i++ ) {
      final BalloonPage currentPage = pages.get( i );
      // Every title but the last is cut when longer than 12 characters: Administrative becomes
      // Administr..., nine characters plus the ellipsis.
      String title = i < pages.size() - 1 && currentPage.getTitle().length() > maxLabelLength ?
                     ( currentPage.getTitle().substring( 0, maxLabelLength - ellipsis.length() ) + ellipsis ) :
                     currentPage.getTitle();

      final JLabel label = new BreadCrumbItem( this, title, currentPage );
      label.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
      label.setToolTipText( currentPage.getTitle() );
      label.addMouseListener( new MouseAdapter() {
        @Override
        public void mouseClicked( final MouseEvent e ) {
          clickedPage = ( (BreadCrumbItem) e.getSource() ).getPage();
          fallBack( clickedPage );
          // The old value is null, so the event fires even when the clicked page is the one
          // already shown.
          firePropertyChange( BREADCRUMBCHANGED, null, clickedPage );
        }
      } );

      label.setOpaque( false );

      fLabels.add( label );
      this.add( new BreadCrumbArrow( this ) );
      this.add( label );
    }
  }

  @Override
  protected void paintComponent( Graphics g ) {
    super.paintComponent( g );
  }

  public void reFill(){
    rebuildLabels();
    this.revalidate();
    this.repaint();
  }

  public void fallBack( BalloonPage clickedPage ) {
    List<BalloonPage> toBeRemoved = new ArrayList<BalloonPage>();
    boolean encounteredPage = false;
    // Walks back from the end, collecting pages until the clicked one is met: for pages A, B, C, D
    // and a click on B, D and C are removed. A page not in the list removes every page.
    for ( int i = pages.size() - 1; i >= 0 && ! encounteredPage; i-- ) {
      if( pages.get( i ) == clickedPage ) {
        encounteredPage = true;
      }
      else {
        toBeRemoved.add( pages.get( i ) );
      }
    }
    for ( BalloonPage pageToBeRemoved : toBeRemoved ) {
      pages.remove( pageToBeRemoved );
    }
    reFill();
  }

  public void removeAllPages() {
    pages.clear();
    reFill();
  }

}
