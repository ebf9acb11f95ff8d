/*
 * Shows a map object as HTML in a non-editable editor pane, with back, forward and recenter
 * buttons and a bread crumb trail of visited pages. The constructor sets up and initialises
 * Velocity, builds a first BalloonPage for the object, gives it to the BreadCrumbPanel and makes
 * it current, then loads its HTML through a BalloonEditorKit. The current page is shared state:
 * the hyperlink, button and bread crumb handlers each replace it and reload the pane, and the
 * editor kit's view factory reads it while views are built. Subclasses supply recentering through
 * createRecenterListener and canRecenter; the base versions return null and false.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.gui.S;
import com.luciad.gui.swing.af;
import com.luciad.internal.g.b.k;
import com.luciad.internal.view.N;
import com.luciad.lucy.d;
import com.luciad.model.m;
import com.luciad.util.am;
import com.luciad.util.logging.a;
import com.luciad.util.logging.c;
import com.luciad.util.p;
import com.luciad.view.s;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.plaf.basic.BasicOptionPaneUI;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import org.apache.velocity.app.Velocity;
import org.apache.velocity.tools.generic.FieldTool;
import org.apache.velocity.tools.generic.NumberTool;

/**
 * Base class for balloon panel components which are associated with objects on a map.
 */
public abstract class BalloonPanel extends JPanel {

  // fallback height - used when the preferred size height is more than 450.
  private static final int maxHeight = 400;
  /**
   * Created once per panel; createPage hands these same instances to every BalloonPage this panel
   * creates.
   */
  private FieldTool fieldTool = new FieldTool();
  private NumberTool numberTool = new NumberTool();

  /**
   * Pages form a chain through getPrevious and getNext; findRootObject treats the page with no
   * previous page as the start of that chain.
   */
  private BalloonPage currentPage;
  /**
   * Passed to each page created here and cleared down to the first page when the panel is built;
   * its property changes switch the page shown.
   */
  BreadCrumbPanel breadCrumbPanel = new BreadCrumbPanel();
  public JEditorPane fHtmlPane;
  JButton backButton;
  JButton forwardButton;
  private JButton recenterButton;

  static final a logger = c.getLogger( BalloonPanel.class );

  /**
   * Constructs a BalloonPanel.
   * @param oObject the {@code Object} to display.
   * @param model the {@code m} of the object.
   * @param layer the {@code s} of the object.
   * @param templatePrefix the classpath folder of the velocity templates
   * @param macroLibrary the name of the macro library
   * @param baseConfigurations a list of {@code IContextConfiguration}
   * @param project the project of the application that is using this balloon content provider
   */
  public BalloonPanel( Object oObject, m model, s layer, String templatePrefix,
                       String macroLibrary,
                       List<IContextConfiguration> baseConfigurations, d project ) {

    // This empty list is only a default; the try block replaces it with the caller's
    // baseConfigurations before any Velocity call that could throw.
    List<IContextConfiguration> contextConfigurations = new ArrayList<IContextConfiguration>();
    try {
      this.setLayout( new BorderLayout() );

      contextConfigurations = baseConfigurations;

      // Velocity is used through its static singleton, so these settings are global to the JVM
      // rather than to this panel: templates and the macro library load from the classpath with
      // caching off, logging goes nowhere, and property lookup uses TLcyDataObjectUberspect.
      Velocity.setProperty( "runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogSystem" );
      Velocity.setProperty( "resource.loader", "classLoader" );
      Velocity.setProperty( "classLoader.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader" );
      Velocity.setProperty( "classLoader.resource.loader.cache", Boolean.FALSE );
      Velocity.setProperty( "runtime.introspector.uberspect",
                            "com.tellavio.lucy.addons.dataobjectrenderer.TLcyDataObjectUberspect" );

      Velocity.setProperty( "velocimacro.library", macroLibrary );
      Velocity.setProperty( "velocimacro.library.autoreload", false );
      Velocity.setProperty( "velocimacro.permissions.allow.inline.to.replace.global", true );

      Velocity.init();
    }
    catch ( Exception e ) {
      // A failure is only logged; the constructor still goes on to build the page, the pane and
      // the buttons.
      logger.error( "Could not initialize balloons", e );
    }

    // With the base getCurrentPage the field is still null here, so this branch runs; only an
    // override returning a page for the same object, compared by identity, would skip it.
    if( getCurrentPage() == null || getCurrentPage().getObjectToDisplay() != oObject ) {

      BalloonPage page = createPage( oObject, model, templatePrefix, fieldTool, numberTool, contextConfigurations, breadCrumbPanel, project );
      // Any change reported by the page re-renders it through update, which writes to fHtmlPane,
      // assigned further down.
      page.addChangeListener( new p() {
        @Override
        public void stateChanged( am changeEvent ) {
          update();
        }
      } );

      // The trail is reset so it holds just this first page.
      breadCrumbPanel.removeAllPages();
      breadCrumbPanel.addBalloonPage( page );
      // recenterButton does not exist yet, so setCurrentPage only stores the page at this point.
      setCurrentPage( page );

    }

    fHtmlPane = new JEditorPane();
    fHtmlPane.setContentType( "text/html" );
    fHtmlPane.setEditable( false );
    // The kit must be installed before setText, because its view factory calls getCurrentPage to
    // bind editable views to the displayed object while the HTML is turned into views.
    fHtmlPane.setEditorKit( new BalloonEditorKit( this ) );
    loadPageHtml( fHtmlPane );

    fHtmlPane.addHyperlinkListener( new HyperlinkListener() {
      @Override
      public void hyperlinkUpdate( HyperlinkEvent e ) {
        // Only activation is handled; entered and exited events are ignored. Frame links go to the
        // HTMLDocument, a description starting with # scrolls to an anchor, and one starting with
        // link opens a linked page.
        if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
          if( e instanceof HTMLFrameHyperlinkEvent ) {
            ( (HTMLDocument) fHtmlPane.getDocument() ).processHTMLFrameHyperlinkEvent( (HTMLFrameHyperlinkEvent) e );
          }
          else if( e.getURL() == null && e.getDescription() != null && e.getDescription().startsWith( "#" ) ) {
            JEditorPane source = (JEditorPane) e.getSource();
            // substring(1) drops the leading #, so a description of #top scrolls to the anchor
            // named top.
            source.scrollToReference( e.getDescription().substring( 1 ) );
          }
          else if( e.getURL() == null && e.getDescription() != null && e.getDescription().startsWith( "link" ) ) {
            // A "linkN" link opens the N-th linked object of the page as the next page.
            setCurrentPage( getCurrentPage().getLinkedPage( e.getDescription() ) );
            loadPageHtml( fHtmlPane );
            // Back is enabled unconditionally after following a link, while forward is recomputed
            // from the new page.
            enableButton( backButton );
            forwardButton.setEnabled( hasNext() );
          }
        }
      }
    } );

    // Needs a current page, since it calls hasPrevious, hasNext and canRecenter to give the new
    // buttons their first states.
    JPanel navigationPanel = createNavigationBar( fHtmlPane, layer );

    JPanel panel = wrapWithNavigation( fHtmlPane, navigationPanel );

    // fHtmlPane is handed to k, and that k fills the centre, below the navigation panel placed at
    // the top.
    k scrollPane = new k( fHtmlPane );

    setCursor( Cursor.getDefaultCursor() );

    add( panel, BorderLayout.NORTH );
    add( scrollPane, BorderLayout.CENTER );
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension prefSize = super.getPreferredSize();
    // Example: a preferred height of 600 becomes 400 and then 430; 450 is not over the limit and
    // becomes 480; 300 becomes 330. The width is kept as computed.
    if( prefSize.height > 450 ) {
      prefSize.height = maxHeight;
    }
    prefSize.height += 30;
    return prefSize;
  }

  /**
   * Creates the balloon page that renders the given object.
   *
   * @param object          object to display on the page
   *
   * @return the created page
   */
  protected BalloonPage createPage( Object object, m model, String templatePrefix, FieldTool fieldTool,
                                    NumberTool numberTool,
                                    Collection<IContextConfiguration> contextConfigurations, BreadCrumbPanel breadCrumbPanel, d project ) {
    // Called from the BalloonPanel constructor, so an override runs before the subclass's own
    // fields are assigned.
    return new BalloonPage( object, model, null, null, fieldTool, numberTool, contextConfigurations, breadCrumbPanel, templatePrefix, project );
  }

  private void enableButton( JButton button ) {
    // Gives the same outcome as setEnabled(true); the check only skips the call when the button is
    // already enabled.
    if( ! button.isEnabled() ) {
      button.setEnabled( true );
    }
  }

  private void loadPageHtml( JEditorPane htmlPane ) {
    // Requires a current page; its getHTMLContent replaces the whole pane text and the caret then
    // goes back to offset 0.
    String html = getCurrentPage().getHTMLContent();
    htmlPane.setText( html );
    resetCaret( htmlPane );
  }

  private JPanel wrapWithNavigation( JEditorPane htmlPane, JPanel navigationPanel ) {
    JPanel panel = new JPanel();
    panel.setLayout( new BorderLayout( 3, 3 ) );
    // Only the navigation bar is placed in the returned panel, on its west side; the bread crumb
    // panel reaches the pane only through the listener added next.
    panel.add( navigationPanel, BorderLayout.WEST );
    addBreadCrumbListener( htmlPane );
    return panel;
  }

  private void addBreadCrumbListener( final JEditorPane htmlPane ) {
    // Every property change of the bread crumb panel is handled here, taking the event's new value
    // as the page to show; back is then disabled if that page has no previous page, and forward is
    // enabled without consulting hasNext.
    breadCrumbPanel.addPropertyChangeListener( new PropertyChangeListener() {
      @Override
      public void propertyChange( PropertyChangeEvent evt ) {
        // set html pane
        setCurrentPage( (BalloonPage) evt.getNewValue() );
        loadPageHtml( htmlPane );
        // check go back
        if( ! hasPrevious() ) {
          backButton.setEnabled( false );
        }
        enableButton( forwardButton );
      }
    } );
  }

  protected JPanel createNavigationBar( JEditorPane htmlPane, s layer ) {
    JPanel navigationPanel = new JPanel( new BasicOptionPaneUI.ButtonAreaLayout( true, 2 ) );
    String leftArrow = "move_left";
    String rightArrow = "move_right";

    // Buttons are stored in fields because the hyperlink, bread crumb and other button handlers
    // change their enabled state later.
    backButton = new JButton( new af( S.sN( leftArrow ) ) );
    N.makeSquare( backButton );
    backButton.setEnabled( hasPrevious() );
    backButton.setToolTipText( "Go back one page" );

    recenterButton = new JButton( new af( S.sN( "recenter" ) ) );
    N.makeSquare( recenterButton );
    recenterButton.setEnabled( canRecenter() );
    recenterButton.setToolTipText( "<html><body>Center the displayed object on the map - only possible <br/>if object" +
                                   " has a geometrical representation </body></html>" );

    forwardButton = new JButton( new af( S.sN( rightArrow ) ) );
    N.makeSquare( forwardButton );
    forwardButton.setEnabled( hasNext() );
    forwardButton.setToolTipText( "Go forward one page" );

    backButton.addActionListener( new ActionListener() {
      @Override
      public void actionPerformed( ActionEvent e ) {
        // After moving back there is a page ahead, so forward is enabled; back stays enabled only
        // if yet another previous page exists.
        setCurrentPage( getCurrentPage().getPrevious() );
        loadPageHtml( htmlPane );
        if( ! hasPrevious() ) {
          backButton.setEnabled( false );
        }
        enableButton( forwardButton );
      }
    } );

    // Without a layer the recenter button gets no listener; with one, the listener comes from
    // createRecenterListener, which is null in this base class.
    if( layer != null ) {
      ActionListener zoomListener = createRecenterListener( layer );
      recenterButton.addActionListener( zoomListener );
    }
    forwardButton.addActionListener( new ActionListener() {
      @Override
      public void actionPerformed( ActionEvent e ) {
        // After moving forward there is a page behind, so back is enabled; forward stays enabled
        // only while hasNext holds.
        setCurrentPage( getCurrentPage().getNext() );
        loadPageHtml( htmlPane );
        if( ! hasNext() ) {
          forwardButton.setEnabled( false );
        }
        enableButton( backButton );
      }
    } );
    navigationPanel.add( backButton );
    navigationPanel.add( forwardButton );
    navigationPanel.add( recenterButton );
    return navigationPanel;
  }

  protected ActionListener createRecenterListener( s layer ) {
    return null;
  }

  private void setCurrentPage( BalloonPage currentPage ) {
    this.currentPage = currentPage;
    // Each page switch re-evaluates canRecenter; the null check covers the constructor, where the
    // first page is set before createNavigationBar creates the button.
    if( recenterButton != null ) {
      recenterButton.setEnabled( canRecenter() );
    }
  }

  /**
   * Indicates whether the object shown in the balloon can be zoomed to.
   * In other words, whether the object has a geometry which can be centered in the main application map.
   *
   * @return {@code true} if the object can be zoomed to, {@code false} otherwise.
   */
  protected boolean canRecenter() {
    return false;
  }

  final boolean hasNext() {
    // A page whose next page is itself counts as having no next page; like hasPrevious, this
    // requires a current page.
    return getCurrentPage().getNext() != null
           && getCurrentPage().getNext() != getCurrentPage();
  }

  final boolean hasPrevious() {
    return getCurrentPage().getPrevious() != null;
  }

  public void update() {
    // Renders the output of the page's update and refreshes the recenter button; back and forward
    // keep their states.
    fHtmlPane.setText( getCurrentPage().update() );
    resetCaret( fHtmlPane );
    if( recenterButton != null ) {
      recenterButton.setEnabled( canRecenter() );
    }
  }

  private void resetCaret( JEditorPane htmlPane ) {
    htmlPane.setCaretPosition( 0 );
  }

  public boolean isDisplaying( Object content ) {

    // Compares by identity with the object of the first page in the chain, so a panel that has
    // followed links still reports the object it was opened for.
    return getCurrentPage() != null && findRootObject( getCurrentPage() ) == content;
  }

  private Object findRootObject( BalloonPage page ) {
    // Recurses through getPrevious until a page has none; a chain that loops back on itself would
    // never end this recursion.
    if( page.getPrevious() == null ) {
      return page.getObjectToDisplay();
    }
    else {
      return findRootObject( page.getPrevious() );
    }
  }

  /**
   * Overridable; BalloonViewFactory reads the page through this method while it creates views.
   */
  protected BalloonPage getCurrentPage() {
    return currentPage;
  }

}
