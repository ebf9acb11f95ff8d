// Stand-in for the framework's select-controller settings and picking: the candidates at a view
// point are the objects of the visible, selectable layers whose geometry lies within a few pixels
// of it, topmost layer first.
package com.luciad.view.lightspeed.c.d;

import com.luciad.shape.shape2D.LonLatShape;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.lightspeed.layer.R;
import com.luciad.view.lightspeed.layer.u;
import com.luciad.view.s;
import com.luciad.view.t;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class q implements r {

  private static final double TOLERANCE_PIXELS = 5;

  private final Map<n, Object> fSettings = new HashMap<>();

  public void a(n aKey, Object aValue) {
    fSettings.put(aKey, aValue);
  }

  Object get(n aKey) {
    return fSettings.get(aKey);
  }

  public List<u> a(a aInput, Set<R> aRepresentations, boolean aStrict, k_2 aView) {
    LspView view = (LspView) aView;
    Point2D lonLat = view.toWorldPoint(aInput.getPoint().getX(), aInput.getPoint().getY());
    double tolerance = TOLERANCE_PIXELS / view.getPixelsPerDegree();
    List<Object> layers = Collections.list(aView.layers());
    Collections.reverse(layers);
    List<u> candidates = new ArrayList<>();
    for (Object object : layers) {
      s layer = (s) object;
      if (layer instanceof t || !isVisible(layer) || (layer instanceof BaseLayer && !((BaseLayer) layer).isSelectable())) {
        continue;
      }
      for (Enumeration elements = layer.getModel().elements(); elements.hasMoreElements(); ) {
        Object element = elements.nextElement();
        if (element instanceof LonLatShape && ((LonLatShape) element).contains2D(lonLat.getX(), lonLat.getY(), tolerance)) {
          candidates.add(new u(element, layer));
        }
      }
    }
    return candidates;
  }

  private static boolean isVisible(s aLayer) {
    boolean visible = aLayer.isVisible();
    for (BaseLayer group = aLayer instanceof BaseLayer ? ((BaseLayer) aLayer).getParent() : null; group != null; group = group.getParent()) {
      visible &= group.isVisible();
    }
    return visible;
  }
}
