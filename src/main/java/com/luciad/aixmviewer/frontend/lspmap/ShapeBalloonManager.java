/*
 * Balloon manager that, before a balloon is placed, works out the screen rectangle covered by the
 * balloon object's bounds and hands it, with the balloon bounds, to LabelOverlapResolver. The
 * rectangle is computed only for com.luciad.shape.h objects shown in an E balloon:
 * applyModelReference sets the transformer's references from the balloon's model, then
 * computeHighlightBounds transforms the bounds into highlightShape. highlightShape and
 * highlightedObject persist between calls, so a repeat call for the same object only reprojects
 * the stored shape.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.aixmviewer.frontend.LabelOverlapResolver;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.b.ab;
import com.luciad.shape.b.v;
import com.luciad.transformation.i;
import com.luciad.util.aL;
import com.luciad.view.F;
import com.luciad.view.lightspeed.b.b;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.l.a;
import com.luciad.view.swing.E;
import com.luciad.view.swing.ILcdBalloonContentProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class ShapeBalloonManager extends a {

  private final LabelOverlapResolver overlapResolver;
  private i transformer = new i();
  private v highlightShape = new ab();
  private Object highlightedObject;

  public ShapeBalloonManager(k_2 aView, Container aContainer, Object aSensitiveAWTComponent, ILcdBalloonContentProvider aBalloonContentProvider, LabelOverlapResolver aOverlapResolver) {
    super(aView, aContainer, aSensitiveAWTComponent, aBalloonContentProvider);
    overlapResolver = aOverlapResolver;
  }

  @Override
  protected Rectangle a(com.luciad.view.swing.a aBalloon, Rectangle aBalloonViewBounds, boolean aShowToTheLeft, Point aHotPointUp, boolean aKeepPreviousPosition, Dimension aLayerControlSize) {

    Object object = aBalloon.getObject();
    Rectangle highlightBounds = null;
    // Identity comparison. For objects that are not shapes, or balloons that are not E,
    // highlightBounds stays null, and null is what placeLabel then receives.
    if (highlightedObject == object) {
      // The highlight shape was already computed for this object
      highlightBounds = getHighlightBounds();
    } else if (object instanceof com.luciad.shape.h) {
      if (aBalloon instanceof E) {
        com.luciad.shape.i shapeBounds = ( (com.luciad.shape.h) object ).getBounds();
        applyModelReference((E) aBalloon);
        highlightBounds = computeHighlightBounds(object, shapeBounds);
      }
    }

    Rectangle bounds = super.a(aBalloon, aBalloonViewBounds, aShowToTheLeft, aHotPointUp, aKeepPreviousPosition, aLayerControlSize);

    // The resolver runs only for balloons placed to the right and not kept at their previous
    // position.
    if (!aShowToTheLeft && !aKeepPreviousPosition) {
      overlapResolver.placeLabel(highlightBounds, aBalloonViewBounds, bounds);
    }

    return bounds;
  }

  private Rectangle getHighlightBounds() {
    v           viewBounds = new ab();
    b viewer = getView().cpQ();
    viewer.g(highlightShape, viewBounds);
    // The y axis is flipped: with a viewer height of 600, bounds y of 100 and height of 50, the
    // rectangle's top is 600 - (50 + 100) = 450.
    return new Rectangle(
            (int) viewBounds.getLocation().getX(),
            (int) ( viewer.getHeight() - ( viewBounds.getHeight() + viewBounds.getLocation().getY() ) ),
            (int) viewBounds.getWidth(),
            (int) viewBounds.getHeight()
    );
  }

  private void applyModelReference(E aModelView) {
    final ILcdModelReference modelReference = aModelView.getModel().getModelReference();
    final F xyzWorldReference = getView().getXYZWorldReference();
    transformer.setModelReference(modelReference);
    transformer.setXYZWorldReference(xyzWorldReference);
  }

  private Rectangle computeHighlightBounds(Object aObject, com.luciad.shape.i aShapeBounds) {
    Rectangle highlightBounds = null;
    try {
      transformer.a(aShapeBounds, highlightShape);
      highlightBounds = getHighlightBounds();
      highlightedObject = aObject;
    } catch (aL e) {
      highlightedObject = null;
    }
    return highlightBounds;
  }
}
