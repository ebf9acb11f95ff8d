/*
 * Adds map recentering to BalloonPanel for a project. canRecenter searches the project's layered
 * view for a layer whose model holds the displayed object, and requires that model's reference to
 * be an a and the object to have non-empty bounds; the recenter listener is a RecenterAction for
 * the layer passed in.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.lucy.d;
import com.luciad.lucy.map.e_2;
import com.luciad.model.e;
import com.luciad.model.m;
import com.luciad.model.r;
import com.luciad.reference.a;
import com.luciad.shape.D;
import com.luciad.shape.h;
import com.luciad.shape.i;
import com.luciad.util.J;
import com.luciad.util.b.b;
import com.luciad.util.b.c;
import com.luciad.view.s;
import com.luciad.view.y;

import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

public class LcyBalloonPanel extends BalloonPanel {

  final d project;

  public LcyBalloonPanel( Object oObject, m model, s layer, String templatePrefix,
                          String macroLibrary,
                          List<IContextConfiguration> contextConfigurations, d project  ) {
    super( oObject, model, layer, templatePrefix, macroLibrary, contextConfigurations, project );
    this.project = project;

    // Runs once project is assigned; during the superclass constructor project is still null, so
    // canRecenter gave false there, and this call re-renders the page and sets the recenter
    // button's real state.
    update();
  }

  @Override
  protected ActionListener createRecenterListener( s layer ) {
    return new RecenterAction( this, layer );
  }

  @Override
  protected boolean canRecenter() {
    if( project == null ) {
      return false;
    }

    e_2 mapContainer = project.cuN().cGY();
    // Only a layered view of type y can be searched for the object's layer; any other view gives
    // false.
    if ( ! ( mapContainer.cJa() instanceof y )  ) {
      return false;
    }
    y layeredView = (y) mapContainer.cJa();
    s layer = findLayerForObject(getCurrentPage().getObjectToDisplay(), layeredView  );

    // Both must hold: a layer was found holding the object with an a model reference, and
    // isEmptyBounds does not reject the object's bounds.
    boolean projectable = layer != null && layer.getModel().getModelReference() instanceof a;
    boolean hasBounds = ! isEmptyBounds(toBounds(getCurrentPage().getObjectToDisplay()));

    return projectable && hasBounds;
  }


  /**
   * Only ILcdDataObjects are looked for, and only in layers whose model descriptor is an e listing
   * the object's data type; the first such layer holding the object, by identity, is returned,
   * otherwise null.
   */
  private s findLayerForObject( Object obj, y layeredView ) {
    if( obj instanceof ILcdDataObject ) {
      TLcdDataType dataType = ( (ILcdDataObject) obj ).getDataType();
      Enumeration en = layeredView.layers();
      while ( en.hasMoreElements() ) {

        s layer = (s) en.nextElement();
        r modelDesc = layer.getModel().getModelDescriptor();
        boolean compatible = modelDesc instanceof e
                             && ( (e) modelDesc ).getModelElementTypes().contains( dataType );
        if( compatible ) {

          // A one-element array, because the anonymous callback can only capture effectively final
          // variables.
          final boolean[] found = {false};

          // The c from b.mi is held for the whole search and closed by try-with-resources when it
          // ends, even on an exception.
          try ( c lock = b.mi(layer.getModel()) ){

            // When the model is a com.luciad.model.c and the object has bounds, the search goes
            // through applyOnInteract2DBounds with those bounds; otherwise every element of the
            // model is enumerated.
            if( layer.getModel() instanceof com.luciad.model.c && obj instanceof h &&
                ( (h) obj ).getBounds() != null ) {

              ( (com.luciad.model.c) layer.getModel() )
                  .applyOnInteract2DBounds( ( (h) obj ).getBounds(), false,
                                            new J() {
                                              @Override
                                              public boolean applyOn( Object object ) throws IllegalArgumentException {
                                                if( object == obj ) {
                                                  found[0] = true;
                                                  return false;
                                                }
                                                return true;
                                              }
                                            }, 0, 0
                                          );
            }
            else {
              Enumeration enumeration = layer.getModel().elements();
              while ( enumeration.hasMoreElements() ) {
                Object o = enumeration.nextElement();
                if( o == obj ) {
                  found[0] = true;
                  break;
                }
              }
            }
          }

          if( found[0] ) {
            return layer;
          }
        }
      }
    }
    return null;
  }

  private static i toBounds( Object zoomable ) {
   // An i serves as its own bounds.
   if ( zoomable instanceof i) {
     return (i) zoomable;
   }
    if( zoomable instanceof h) {
      h provider = (h) zoomable;
      return provider.getBounds();
    }
    return null;
  }

  // Missing bounds, or degenerate bounds at the origin, count as empty.
  static boolean isEmptyBounds( i bounds ) {
    if( bounds == null ) {
      return true;
    }
    // Example: location (0,0) with width 5 and height 0 is empty; the same size at (1,0) is not,
    // nor is (0,0) with width 5 and height 2.
    D location = bounds.getLocation();
    return location.getX() == 0.0 && location.getY() == 0.0
           && ( bounds.getWidth() == 0.0 || bounds.getHeight() == 0.0 );
  }

}
