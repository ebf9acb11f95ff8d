/*
 * Holds an area layer's look (outline color, line width, whether fill is on, and fill color) as
 * bound bean properties. The customizer panel binds these properties by name. Instances are built
 * from defaults, from explicit values, from an SLD style of type U, or from an aC symbolizer.
 * applyStyleSettings writes the fields back into a U. equals and hashCode ignore the fill color
 * while fill is off.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.SLDStyleUtil;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.aC;

import java.awt.Color;

public class AreaLayerStyle
    extends AbstractGeometryLayerStyle {

  /**
   * Passed to every super constructor. Through getSymbolizerClass it decides which symbolizers
   * SLDStyleUtil reads and writes.
   */
  private static final Class<aC> SYMBOLIZER_CLASS = aC.class;

  public static final Color DEFAULT_OUTLINE_COLOR = Color.blue;
  public static final Color DEFAULT_FILL_COLOR = Color.ORANGE;
  private static final int version = 1;

  static final String LINE_WIDTH_PROPERTY = "lineWidth";
  static final String OUTLINE_COLOR_PROPERTY = "outlineColor";
  static final String FILL_ACTIVE_PROPERTY = "fillActive";
  static final String FILL_COLOR_PROPERTY = "fillColor";

  private Color fillColor;
  private Color outlineColor;
  private float lineWidth;
  private boolean fillActive;

  /**
   * The fill color is preset even though fill is off, so switching fill on starts from orange
   * rather than null.
   */
  public AreaLayerStyle() {
    super(SYMBOLIZER_CLASS);
    this.fillColor = DEFAULT_FILL_COLOR;
    this.outlineColor = DEFAULT_OUTLINE_COLOR;
    this.lineWidth = 1f;
    this.fillActive = false;
  }
  
  public AreaLayerStyle(String aName, Color aFillColor, Color anOutlineColor, float aLineWidth, boolean aFillActive) {
    super(aName, SYMBOLIZER_CLASS);
    this.fillColor = aFillColor;
    this.outlineColor = anOutlineColor;
    this.lineWidth = aLineWidth;
    this.fillActive = aFillActive;
  }

  /**
   * Fill counts as active exactly when SLDStyleUtil finds a fill color for the symbolizer class in
   * the style.
   */
  public AreaLayerStyle(U sldStyle) {
    super(sldStyle, SYMBOLIZER_CLASS);
    outlineColor = SLDStyleUtil.getStroke(sldStyle, getSymbolizerClass());
    lineWidth = SLDStyleUtil.getStrokeWidth(sldStyle, getSymbolizerClass());
    fillColor = SLDStyleUtil.getFill(sldStyle, getSymbolizerClass());
    fillActive = fillColor != null;
  }

  public AreaLayerStyle(aC aSymbolizer, String aName) {
    super(aName,  SYMBOLIZER_CLASS);
    this.outlineColor = SLDStyleUtil.getStrokeColor(aSymbolizer.eUR());
    // A null stroke width becomes 0f instead of failing when it is unboxed into the float field.
    this.lineWidth = java.util.Objects.requireNonNullElse(SLDStyleUtil.getStrokeWidth(aSymbolizer.eUR()), 0f);
    this.fillColor = SLDStyleUtil.getFillColor(aSymbolizer.eUM());
    this.fillActive = this.fillColor != null;
  }

  @Override
  public AbstractGeometryLayerStyle clone() {
    return super.clone();
  }

  public Color getFillColor() {
    return fillColor;
  }

  /**
   * The event carries FILL_COLOR_PROPERTY, which is the name the panel's BeanAdapter listens on.
   */
  public void setFillColor(Color aFillColor) {
    Color old = this.fillColor;
    this.fillColor = aFillColor;
    firePropertyChange(FILL_COLOR_PROPERTY, old, this.fillColor);
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float aLineWidth) {
    float old = this.lineWidth;
    this.lineWidth = aLineWidth;
    firePropertyChange(LINE_WIDTH_PROPERTY, old, this.lineWidth);
  }

  public Color getOutlineColor() {
    return outlineColor;
  }

  public void setOutlineColor(Color aOutlineColor) {
    Color old = this.outlineColor;
    this.outlineColor = aOutlineColor;
    firePropertyChange(OUTLINE_COLOR_PROPERTY, old, this.outlineColor);
  }

  public boolean isFillActive() {
    return fillActive;
  }

  public void setFillActive(boolean aFillActive) {
    boolean oldValue = this.fillActive;
    this.fillActive = aFillActive;
    firePropertyChange(FILL_ACTIVE_PROPERTY, oldValue, this.fillActive);
  }

  /**
   * The stroke color and width are always written. When fill is off, the fill is taken out of the
   * matching symbolizers, and when fill is on but fillColor is null, the style's fill is left as
   * it was.
   */
  @Override
  protected void applyStyleSettings(U appliedStyle) {
    SLDStyleUtil.setSLDStrokeColor(outlineColor, appliedStyle, getSymbolizerClass());
    SLDStyleUtil.addStrokeWidth(lineWidth, appliedStyle, getSymbolizerClass());
    if (fillActive) {
      addFillSymbolizer(appliedStyle);
    } else {
      clearFillSymbolizers(appliedStyle);
    }
  }

  private void addFillSymbolizer(U aStyle) {
    if (fillColor != null) {
      SLDStyleUtil.addFillStyle(fillColor, aStyle, getSymbolizerClass());
    }
  }

  /**
   * Acts only on the symbolizers returned for the symbolizer class that are instances of aC.
   */
  private void clearFillSymbolizers(U aStyle) {
    for (G next : SLDStyleUtil.getSLDSymbolizers(aStyle, getSymbolizerClass())) {
      if( next instanceof aC ){
        ((aC)next).c(null);
      }
    }

  }

  /**
   * The base state is copied first, then the four fields go through their setters so bound
   * controls get events. A source of any other type throws IllegalArgumentException, but only
   * after super.updateTo has already run.
   */
  @Override
  public void updateTo(IGeometryLayerStyle styleSource) {
    super.updateTo(styleSource);
    if( styleSource instanceof AreaLayerStyle ){
      AreaLayerStyle ls = (AreaLayerStyle)styleSource;
      this.setFillColor(ls.fillColor);
      this.setOutlineColor(ls.outlineColor);
      this.setLineWidth(ls.lineWidth);
      this.setFillActive(ls.fillActive);
    }else{
      throw new IllegalArgumentException("Should be AreaLayerStyle: " + styleSource);
    }
  }

  /**
   * The fill color is compared only when fill is on. For example, two styles with fill off, one
   * orange and one red, but otherwise equal, are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    AreaLayerStyle that = (AreaLayerStyle) o;

    if (fillActive != that.fillActive) return false;
    if (Float.compare(that.lineWidth, lineWidth) != 0) return false;
    if (!(!fillActive || (fillColor != null ? fillColor.equals(that.fillColor) : that.fillColor == null))) return false;
    if (!(outlineColor != null ? outlineColor.equals(that.outlineColor) : that.outlineColor == null)) return false;

    return true;
  }

  /**
   * Mirrors equals by hashing the fill color only while fill is on, so styles that equals treats
   * as equal get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    if (fillActive) {
      result = 31 * result + (fillColor != null ? fillColor.hashCode() : 0);
    }
    result = 31 * result + (outlineColor != null ? outlineColor.hashCode() : 0);
    // A line width of either +0.0f or -0.0f adds 0.
    result = 31 * result + (lineWidth != +0.0f ? Float.floatToIntBits(lineWidth) : 0);
    result = 31 * result + (fillActive ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("AreaLayerStyle");
    sb.append("{fName='").append(getName()).append('\'');
    sb.append(", fFillColor=").append(fillColor);
    sb.append(", fOutlineColor=").append(outlineColor);
    sb.append(", fLineWidth=").append(lineWidth);
    sb.append(", fFillActive=").append(fillActive);
    sb.append('}');
    return sb.toString();
  }
}
