/*
 * Holds a line color and width as bound bean properties on top of AbstractGeometryLayerStyle, for
 * the one symbolizer class fixed in SYMBOLIZER_CLASS. Values come from defaults, explicit
 * arguments, a whole SLD style or a single symbolizer. applyStyleSettings writes them back into an
 * SLD template. The setters fire property changes under the names the customizer panel binds to,
 * and updateTo copies another line style through those setters so bound controls see each change.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.SLDStyleUtil;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.am;

import java.awt.Color;

/**
 * A bean model for the properties of the AIXM Line style
 *
 */
public class LineLayerStyle extends AbstractGeometryLayerStyle {

  /**
   * These strings must equal the bean property names derived from getLineWidth/setLineWidth and
   * getLineColor/setLineColor for BeanAdapter lookups.
   */
  static final String LINE_WIDTH_PROPERTY = "lineWidth";
  static final String LINE_COLOR_PROPERTY = "lineColor";

  private Color lineColor;
  private float lineWidth;

  private static final Class<am> SYMBOLIZER_CLASS = am.class;

  /**
   * Default style: cyan, width 1.
   */
  public LineLayerStyle() {
    super(SYMBOLIZER_CLASS);
    lineColor = Color.CYAN;
    lineWidth = 1;
  }

  /**
   * @see AbstractGeometryLayerStyle
   */
  public LineLayerStyle(String aName, Color aColor, float aWidth) {
    super(aName, SYMBOLIZER_CLASS);
    this.lineColor = aColor;
    this.lineWidth = aWidth;
  }


  public LineLayerStyle(U aStyle) {
    super(aStyle, SYMBOLIZER_CLASS);
    // Both values are read from aStyle for the same symbolizer class the superclass was given.
    lineColor = SLDStyleUtil.getStroke(aStyle, getSymbolizerClass());
    lineWidth = SLDStyleUtil.getStrokeWidth( aStyle, getSymbolizerClass());
  }

  public LineLayerStyle(am aLineSymbolizer, String aName) {
    super(aName, SYMBOLIZER_CLASS);
    lineColor = SLDStyleUtil.getStrokeColor(aLineSymbolizer.eUR());
    // A missing width becomes 0f, because unboxing null into the primitive float field would
    // throw.
    lineWidth = java.util.Objects.requireNonNullElse(SLDStyleUtil.getStrokeWidth(aLineSymbolizer.eUR()), 0f);
  }

  @Override
  public AbstractGeometryLayerStyle clone() {
    return super.clone();
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float aLineWidth) {
    float oldLineWidth = this.lineWidth;
    this.lineWidth = aLineWidth;
    firePropertyChange(LINE_WIDTH_PROPERTY, oldLineWidth, this.lineWidth);
  }

  public Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(Color aLineColor) {
    Color oldLineColor = this.lineColor;
    this.lineColor = aLineColor;
    firePropertyChange(LINE_COLOR_PROPERTY, oldLineColor, this.lineColor);
  }

  @Override
  protected void applyStyleSettings(U aTemplateStyle) {
    // The color is written before the width, both for the fixed symbolizer class within
    // aTemplateStyle.
    SLDStyleUtil.setSLDStrokeColor(this.lineColor, aTemplateStyle, getSymbolizerClass());
    SLDStyleUtil.addStrokeWidth(this.lineWidth, aTemplateStyle, getSymbolizerClass());

  }

  @Override
  public void updateTo(IGeometryLayerStyle aStyle) {
    // Inherited state is copied by super.updateTo before the type of aStyle is checked.
    super.updateTo(aStyle);
    if (aStyle instanceof LineLayerStyle) {
      LineLayerStyle lOtherStyle = (LineLayerStyle) aStyle;
      // Going through the setters fires one change event per property, so the controls bound to
      // this bean refresh.
      setLineColor(lOtherStyle.lineColor);
      setLineWidth(lOtherStyle.lineWidth);
    }
    else {
      throw new IllegalArgumentException("Should be LineLayerStyle: " + aStyle);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (o == null || getClass() != o.getClass()) return false;

    LineLayerStyle that = (LineLayerStyle) o;

    // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f.
    if (Float.compare(that.lineWidth, lineWidth) != 0) return false;
    if (lineColor != null ? !lineColor.equals(that.lineColor) : that.lineColor != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (lineColor != null ? lineColor.hashCode() : 0);
    // Both 0.0f and -0.0f compare equal to +0.0f, so both contribute 0. Any other width
    // contributes its bit pattern; for example, 1f contributes Float.floatToIntBits(1f) =
    // 1065353216.
    result = 31 * result + (lineWidth != +0.0f ? Float.floatToIntBits(lineWidth) : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("LineLayerStyle");
    // The labels use an f prefix even though the fields do not have one.
    sb.append("{fName='").append(getName()).append('\'');
    sb.append(", fLineColor=").append(lineColor);
    sb.append(", fLineWidth=").append(lineWidth);
    sb.append('}');
    return sb.toString();
  }
}
