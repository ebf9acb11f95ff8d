// Part of the framework stand-in: the Lightspeed view. It keeps its layer tree, its listeners and
// a linear lon/lat to pixel mapping for picking and centring; it paints no map data.
package com.luciad.view.lightspeed;

import com.luciad.util.X;
import com.luciad.view.F;
import com.luciad.view.lightspeed.layer.P;
import com.luciad.view.s;
import com.luciad.view.t;
import com.luciad.view.w;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;

public class LspView implements h {

  private final P fRoot = new P("Layers");
  private final JPanel fHostComponent = new JPanel();
  private final F fWorldReference = new F() {
  };
  private double fCenterLon;
  private double fCenterLat;
  private double fPixelsPerDegree = 3;

  public LspView() {
    fHostComponent.setBackground(new Color(220, 230, 240));
    fHostComponent.setPreferredSize(new Dimension(800, 600));
  }

  public t cpH() {
    return fRoot;
  }

  public Enumeration layers() {
    return fRoot.layers();
  }

  private List<Object> layerList() {
    return Collections.list(layers());
  }

  public int ji() {
    return layerList().size();
  }

  public s wl(int aIndex) {
    return (s) layerList().get(aIndex);
  }

  public void d(s aLayer) {
    fRoot.r(aLayer);
  }

  public void removeLayer(s aLayer) {
    // Removes only a BaseLayer that has a parent and silently ignores any other layer, whereas the
    // framework view removes any layer it holds.
    if (aLayer instanceof com.luciad.view.lightspeed.layer.BaseLayer && ((com.luciad.view.lightspeed.layer.BaseLayer) aLayer).getParent() != null) {
      ((com.luciad.view.lightspeed.layer.BaseLayer) aLayer).getParent().removeLayer(aLayer);
    }
  }

  public void a(w aListener) {
    fRoot.addLayeredListener(aListener);
  }

  public void b(X aListener) {
    fRoot.addSelectionListener(aListener);
  }

  public void c(X aListener) {
    fRoot.removeSelectionListener(aListener);
  }

  public void a(boolean aRepaint, Object aSource, String aMessage) {
    if (aRepaint) {
      fHostComponent.repaint();
    }
  }

  public com.luciad.view.lightspeed.b.b cpQ() {
    return new com.luciad.view.lightspeed.b.b(this);
  }

  public F getXYZWorldReference() {
    return fWorldReference;
  }

  public Component fpi() {
    return fHostComponent;
  }

  /**
   * The view point of a lon/lat point.
   */
  public Point2D toViewPoint(double aLon, double aLat) {
    return new Point2D.Double(width() / 2.0 + (aLon - fCenterLon) * fPixelsPerDegree,
                              height() / 2.0 - (aLat - fCenterLat) * fPixelsPerDegree);
  }

  /**
   * The lon/lat point at a view point.
   */
  public Point2D toWorldPoint(double aX, double aY) {
    return new Point2D.Double(fCenterLon + (aX - width() / 2.0) / fPixelsPerDegree,
                              fCenterLat - (aY - height() / 2.0) / fPixelsPerDegree);
  }

  public double getPixelsPerDegree() {
    return fPixelsPerDegree;
  }

  public Point2D getCenter() {
    return new Point2D.Double(fCenterLon, fCenterLat);
  }

  public void centerOn(double aLon, double aLat) {
    fCenterLon = aLon;
    fCenterLat = aLat;
    fHostComponent.repaint();
  }

  /**
   * Multiplies the scale by the factor.
   */
  public void zoom(double aFactor) {
    fPixelsPerDegree *= aFactor;
    fHostComponent.repaint();
  }

  /**
   * Centres on the given lon/lat bounds and scales the view so that they fit.
   */
  public void fit(double aLon, double aLat, double aWidth, double aHeight) {
    double scale = Math.min(width() / Math.max(aWidth, 1e-6), height() / Math.max(aHeight, 1e-6));
    fPixelsPerDegree = Math.min(scale * 0.9, 1e7);
    centerOn(aLon + aWidth / 2, aLat + aHeight / 2);
  }

  private int width() {
    return fHostComponent.getWidth() > 0 ? fHostComponent.getWidth() : fHostComponent.getPreferredSize().width;
  }

  private int height() {
    return fHostComponent.getHeight() > 0 ? fHostComponent.getHeight() : fHostComponent.getPreferredSize().height;
  }
}
