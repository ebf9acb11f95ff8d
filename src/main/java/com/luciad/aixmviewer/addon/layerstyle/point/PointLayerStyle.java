/*
 * Holds a point style's icon size and color as bound bean properties on top of
 * AbstractGeometryLayerStyle, for the symbolizer class fixed in SYMBOLIZER_CLASS. Values come from
 * defaults, explicit arguments, a whole SLD style or one symbolizer. readSymbolizerColor takes the
 * color from the first usable mark and otherwise falls back to white. applyStyleSettings writes
 * the size into an SLD template, then gives the mark of each matching symbolizer a stroke and a
 * fill in this one color and opacity, adding a mark to a graphic that has none.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.SLDStyleUtil;
import com.luciad.ogc.b.b.s;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.Z;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.ac;
import com.luciad.ogc.sld.b.aq;
import com.luciad.ogc.sld.b.au;
import com.luciad.ogc.sld.b.ay;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

/**
 * A bean model for the properties of the AIXM Point style
 *
 */

public class PointLayerStyle extends AbstractGeometryLayerStyle {

  private static final Class<ay> SYMBOLIZER_CLASS = ay.class;
  private static final Color DEFAULT_COLOR = Color.WHITE;
  public static final String SIZE_PROPERTY = "size";
  public static final String COLOR_PROPERTY = "color";

  private int size;
  private Color color;

  public PointLayerStyle() {
    // Default style: size 12, white.
    this("New Graphic Style", 12, DEFAULT_COLOR);
  }

  public PointLayerStyle(U aStyle) {
    super(aStyle, SYMBOLIZER_CLASS);
    this.size = SLDStyleUtil.getGraphicSize(aStyle, getSymbolizerClass());
    // The color is looked up among symbolizers of the same class the superclass was given.
    readSymbolizerColor(SLDStyleUtil.getSLDSymbolizers(aStyle, SYMBOLIZER_CLASS));
  }

  /**
   * Walks the symbolizers in order and stops at the first mark that yields a color. When eUR is
   * non-null it is read with getStrokeColor; otherwise a non-null eUM is read with getFillColor. A
   * symbolizer whose first mark is null, or a mark with neither value, is passed over. For
   * example, with a first symbolizer lacking a mark and a second having only eUM, the color comes
   * from getFillColor of the second.
   */
  private void readSymbolizerColor(List<ay> aPointSymbolizerList) {
    for (ay lPointSymbolizer : aPointSymbolizerList) {
      aq lMark = lPointSymbolizer.eUW().LN(0);
      if (lMark == null) {
        continue;
      }
      if (lMark.eUR() != null) {
        this.color = SLDStyleUtil.getStrokeColor(lMark.eUR());
        break;
      }
      else if (lMark.eUM() != null) {
        this.color = SLDStyleUtil.getFillColor(lMark.eUM());
        break;
      }
    }

    // This covers an empty list, no usable mark, or a lookup that returned null; in each case the
    // style stays white.
    if (color == null) {
      color = DEFAULT_COLOR;
    }
  }

  public PointLayerStyle(String aName, int aSize, Color aColor) {
    super(aName, SYMBOLIZER_CLASS);
    this.size = aSize;
    this.color = aColor;
  }

  public PointLayerStyle(String aStyleName, ay aPointSymbolizer) {
    super(aStyleName, SYMBOLIZER_CLASS);
    // A missing graphic size becomes 0, because the int field cannot hold null.
    this.size = java.util.Objects.requireNonNullElse(SLDStyleUtil.getGraphicSize(aPointSymbolizer), 0);
    readSymbolizerColor(Collections.singletonList(aPointSymbolizer));
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color aColor) {
    Color oldColor = this.color;
    this.color = aColor;
    firePropertyChange(COLOR_PROPERTY, oldColor, this.color);
  }

  public void setSize(int aSize) {
    int oldSize = this.size;
    this.size = aSize;
    firePropertyChange(SIZE_PROPERTY, oldSize, this.size);
  }

  public int getSize() {
    return size;
  }

  /**
   * Name, size and color are copied through setters, so each fires its own change event.
   */
  @Override
  public void updateTo(IGeometryLayerStyle aStyle) {
    if (aStyle instanceof PointLayerStyle) {
      PointLayerStyle lPointStyle = (PointLayerStyle) aStyle;
      setName(lPointStyle.getName());
      setSize(lPointStyle.getSize());
      setColor(lPointStyle.getColor());
    }
    else {
      throw new IllegalArgumentException("Should be a PointLayerStyle : " + aStyle);
    }
  }

  @Override
  protected void applyStyleSettings(U aTemplateStyle) {
    // The size is written for the symbolizer class first, and the loop below then sets the colors.
    SLDStyleUtil.setGraphicSize(aTemplateStyle, this.size, getSymbolizerClass());

    List<? extends G> lTargetSymbolizers = SLDStyleUtil.getSLDSymbolizers(aTemplateStyle, getSymbolizerClass());
    for (G lSymbolizer : lTargetSymbolizers) {
      // Any returned symbolizer that is not of the point class is skipped.
      if (lSymbolizer instanceof ay) {
        ay lSLDPointSymbolizer = (ay) lSymbolizer;
        aq lMark = getOrCreateMark(lSLDPointSymbolizer.eUW());
        // getOrCreateMark returns null when the graphic is not empty and LK(0) is false. Such a
        // symbolizer keeps its existing colors.
        if (lMark != null) {
          applySldColors(lMark);
        }
      }
    }
  }

  /**
   * Builds two parameter sets, keyed "stroke"/"stroke-opacity" and "fill"/"fill-opacity". Both
   * carry the same color string and opacity, and both are handed to the mark, so outline and fill
   * always match.
   */
  private void applySldColors(aq aMark) {
    aT lStroke = new aT();
    lStroke.a("stroke",
                          new au(SLDStyleUtil.convertColorComponentsToSLDString(color)));
    // Opacity is alpha divided by 255: an opaque color gives 1.0, and alpha 128 gives about 0.502.
    lStroke.a("stroke-opacity", new au(new s(color.getAlpha() / 255f)));
    aMark.e(lStroke);

    Z lFill = new Z();
    lFill.a("fill",
                        new au(SLDStyleUtil.convertColorComponentsToSLDString(color)));
    lFill.a("fill-opacity", new au(new s(color.getAlpha() / 255f)));
    aMark.c(lFill);
  }

  private aq getOrCreateMark(ac aGraphic) {
    aq lMark = null;
    // An empty graphic gets a new mark added, and that new mark is the one returned and colored.
    if (aGraphic.eVx() == 0) {
      lMark = new aq();
      aGraphic.rE(lMark);
    }
    else if (aGraphic.LK(0)) {
      lMark = aGraphic.LN(0);
    }
    return lMark;
  }

  @Override
  public AbstractGeometryLayerStyle clone() {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (o == null || getClass() != o.getClass()) return false;

    PointLayerStyle that = (PointLayerStyle) o;

    if (size != that.size) return false;
    if (color != null ? !color.equals(that.color) : that.color != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the same fields equals compares, with the usual multiplier of 31, so equal styles
    // hash equally.
    result = 31 * result + size;
    result = 31 * result + (color != null ? color.hashCode() : 0);
    return result;
  }
}
