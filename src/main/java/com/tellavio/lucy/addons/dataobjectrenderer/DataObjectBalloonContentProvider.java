package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.lucy.d;
import com.luciad.model.m;
import com.luciad.util.am;
import com.luciad.util.p;
import com.luciad.view.s;
import com.luciad.view.swing.E;
import com.luciad.view.swing.ILcdBalloonContentProvider;
import com.luciad.view.swing.a;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A balloon content provider that displays {@code ILcdDataObject}s using a velocity template.
 * KML 2.2 objects are not handled.
 */
public class DataObjectBalloonContentProvider implements ILcdBalloonContentProvider {

  /**
   * Classpath folder of the velocity templates used to render the objects.
   */
  private String templatePrefix;

  /**
   * Velocity macro library for all templates processed through this mechanism.
   */
  private String macroLibrary;

  private d project;

  /**
   * The same list instance is handed to every panel created. Configurations are added through
   * addContextConfiguration.
   */
  private List<IContextConfiguration> contextConfigurations = new ArrayList<IContextConfiguration>();

  /**
   * Creates a content provider for an application.
   * @param project the project of the application
   * @param macroLibrary the name of the velocity macro library.
   * @param templatePrefix the classpath folder of the velocity templates
   */
  public DataObjectBalloonContentProvider( d project, String macroLibrary, String templatePrefix ) {
    this.project = project;
    this.templatePrefix = templatePrefix;
    this.macroLibrary = macroLibrary;
  }

  @Override
  public boolean canGetContent( a oBalloon ) {
    // Only data objects are accepted, and those whose balloon type name is "KML22" are rejected.
    return oBalloon.getObject() instanceof ILcdDataObject && !"KML22".equals( oBalloon.getTypeName() );
  }

  @Override
  public JComponent getContent( a oBalloon ) {
    // Anything that canGetContent rejects yields null.
    if( ! canGetContent( oBalloon ) ) {
      return null;
    }

    Object oObject = oBalloon.getObject();

    final LcyBalloonPanel panel;

    // Only E balloons supply a layer and a model. All others pass null for both, so no recenter
    // listener is attached.
    if( oBalloon instanceof E ) {
      E elementBalloon = (E) oBalloon;

      s layer = elementBalloon.getLayer();
      m model = elementBalloon.getModel();

      panel = new LcyBalloonPanel( oObject, model,
                                   layer, templatePrefix, macroLibrary,
                                   contextConfigurations, project );
    }
    else {
      panel = new LcyBalloonPanel( oObject, null,
                                   null, templatePrefix, macroLibrary,
                                   contextConfigurations, project );
    }

    // A balloon change re-renders the HTML and revalidates, so the panel's size follows the new
    // content.
    oBalloon.addChangeListener( new p() {
      public void stateChanged( am changeEvent ) {
        panel.update();
        panel.revalidate();
        panel.repaint();
      }
    } );

    return panel;
  }

  public void addContextConfiguration( IContextConfiguration configuration ) {
    contextConfigurations.add( configuration );
  }

}
