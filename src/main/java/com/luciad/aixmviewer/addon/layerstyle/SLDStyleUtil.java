package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.b.b.s;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.Z;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.aJ;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.ac;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.aq;
import com.luciad.ogc.sld.b.au;
import com.luciad.ogc.sld.b.ay;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class which provides methods that expose some things about SLD Styles. Styles can
 * get complicated, but this class currently covers only a subset of the options available.
 */
public final class SLDStyleUtil {

  /**
   * Scratch list shared by getSLDSymbolizers and getRulesContaining. Each of them clears it and
   * then refills it via flattenRules, so it only ever holds the rules of the most recent style.
   */
  private static List<aJ> collectedRules = new ArrayList<aJ>();

  private SLDStyleUtil() {
    // cannot be instantiated
  }

  /**
   * Returns all symbolizers of the given class found in the rules of the given style.
   * Composite rules are traversed recursively, so only the symbolizers of non-composite
   * rules are returned.
   */
  public static <T extends G> List<T> getSLDSymbolizers(U sldStyles, Class<T> aSymbolizerClass) {
    // Clearing first keeps the rules of a previously inspected style out of this result.
    collectedRules.clear();
    flattenRules(getRules(sldStyles));
    List<T> result = new ArrayList<T>();
    for (aJ rule : collectedRules) {
      // A rule can hold several symbolizers. Every one of the requested class is returned, in rule
      // order.
      for (int i = 0; i < rule.eVZ(); ++i) {
        G symb = rule.LU(i);
        if (aSymbolizerClass.isInstance(symb)) {
          result.add(aSymbolizerClass.cast(symb));
        }
      }
    }
    return result;

  }

  /**
   * Returns only non-composite rules, and each at most once, even if it holds several matching
   * symbolizers.
   */
  static <T extends G> List<aJ> getRulesContaining(U sldStyles, Class<T> aSymbolizerClass) {
    collectedRules.clear();
    flattenRules(getRules(sldStyles));
    List<aJ> result = new ArrayList<aJ>();
    for (aJ rule : collectedRules) {
      for (int i = 0; i < rule.eVZ(); ++i) {
        if (aSymbolizerClass.isInstance(rule.LU(i))) {
          result.add(rule);
          break;
        }
      }
    }
    return result;
  }

  private static List<aJ> getRules(U sldStyles) {
    List<aJ> result = new ArrayList<aJ>();
    int total = sldStyles.diJ();
    for (int i = 0; i < total; ++i) {
      result.add(sldStyles.AL(i));
    }
    return result;
  }

  /**
   * Depth-first traversal that keeps rule order. A composite rule contributes its children, never
   * itself.
   */
  private static void flattenRules(List<aJ> compounds) {
    for (aJ rule : compounds) {
      if (isCompositeRule(rule)) {
        // Assumes that the "Rule" value of a composite rule is an ArrayList of rules.
        flattenRules((ArrayList<aJ>) rule.getValue("Rule"));
      } else {
        collectedRules.add(rule);
      }
    }
  }

  /**
   * Composite rules are recognised by data type name alone.
   */
  private static boolean isCompositeRule(aJ aRule) {
    return "CompositeRuleType".equals(aRule.getDataType().getName());
  }

  /**
   * Returns the stroke width used in the given SLD Styles.
   * <p/>
   * The stroke width of the first matching symbolizer is returned if there are more than one.
   */
  public static <T extends G> float getStrokeWidth(U sldStyles, Class<T> aSymbolizerClass) {
    // Only the first symbolizer that is an am or an aC decides, and later ones are ignored. The
    // result is 0 when there is none.
    for (G symb : getSLDSymbolizers(sldStyles, aSymbolizerClass)) {
      if (symb instanceof am) {
        return java.util.Objects.requireNonNullElse(getStrokeWidth(((am) symb).eUR()), 0f);
      } else if (symb instanceof aC) {
        return java.util.Objects.requireNonNullElse(getStrokeWidth(((aC) symb).eUR()), 0f);
      }
    }
    return 0f;
  }

  /**
   * Returns the stroke color used to draw this SLD style.
   * <p/>
   * In case the stroke color is set several times in a different symbolizers, the color used in the first symbolizer
   * is returned (as it is easier to calculate).
   */
  public static Color getStroke(U sldStyles, Class<? extends G> aSymbolizerClass) {
    for (G symb : getSLDSymbolizers(sldStyles, aSymbolizerClass)) {
      if (symb instanceof am) {
        return getStrokeColor(((am) symb).eUR());
      } else if (symb instanceof aC) {
        return getStrokeColor(((aC) symb).eUR());
      }
    }
    return null;
  }

  /**
   * Returns the fill color used to draw this SLD style, taken from the first symbolizer that has a fill.
   * <code>null</code> will be returned in the following cases:
   * <ul>
   * <li>If there are no such symbolizers in the style</li>
   * <li>if that symbolizer does not specify both a (not null) opacity and a fill color</li>
   * </ul>
   */
  public static Color getFill(U sldStyles, Class<? extends G> aSymbolizerClass) {
    // Only aC symbolizers are considered. The first one decides, even if it has no fill.
    for (G symb : getSLDSymbolizers(sldStyles, aSymbolizerClass)) {
      if (symb instanceof aC) {
        return getFillColor(((aC) symb).eUM());
      }
    }
    return null;
  }

  /**
   * Returns the graphic size of the given styles
   *
   * @param sldStyles the style to check
   * @return the graphic size, or <code>0</code> if no size was set
   */
  public static int getGraphicSize(U sldStyles, Class<? extends G> aSymbolizerClass) {
    List<? extends G> symbolizers = getSLDSymbolizers(sldStyles, aSymbolizerClass);
    Integer result = null;
    Iterator<? extends G> iter = symbolizers.iterator();
    // Only the first symbolizer is examined. If it is not an ay, the result is 0 even when later
    // ones carry a size.
    if (iter.hasNext()) {
      G symb = iter.next();
      result = getGraphicSize(symb);
    }
    return result == null ? 0 : result;
  }

  //Setters (these methods update existing map styles, they do not modify SLD files or create new styles) 

  /**
   * Set color as stroke attribute of the first symbolizer of the given class
   * in the given SLD style
   *
   * @param color    the color to apply
   * @param sldStyle the SLD style to update
   */
  public static void setSLDStrokeColor(Color color, U sldStyle, Class<? extends G> aSymbolizerClass) {
    aT sldStroke = findStrokeProperties(sldStyle, aSymbolizerClass);
    if (sldStroke != null && color != null) {
      sldStroke.a("stroke", new au(convertColorComponentsToSLDString(color)));
      // Alpha 0..255 maps to opacity 0..1, e.g. alpha 128 gives 128/255f ≈ 0.502.
      sldStroke.a("stroke-opacity", new au(new s(color.getAlpha() / 255f)));
      aq strokeMark = getStrokeMark(sldStroke);
      // When the stroke's graphic has a mark, that mark receives a new stroke and fill in the
      // same colour, so it matches the plain stroke.
      if (strokeMark != null) {
        aT stroke = new aT();
        stroke.a("stroke", new au(convertColorComponentsToSLDString(color)));
        stroke.a("stroke-opacity", new au(new s(color.getAlpha() / 255f)));
        strokeMark.e(stroke);
        Z fill = new Z();
        fill.a("fill", new au(convertColorComponentsToSLDString(color)));
        fill.a("fill-opacity", new au(new s(color.getAlpha() / 255f)));
        strokeMark.c(fill);
      }
    }
  }

  public static Float getStrokeWidth(aT strokeProperties) {
    return getFloatParameter(strokeProperties, "stroke-width");
  }

  private static Float getFloatParameter(aT strokeProperties, String aParameterName) {
    if (strokeProperties == null || aParameterName == null) {
      return null;
    }

    return parseFloatValue(strokeProperties.QR(aParameterName));
  }

  private static Float parseFloatValue(au aParameter) {
    if (aParameter != null) {
      // The first entry that parses as a float wins, and unparsable entries are skipped. Dynamic
      // parameters count when their value is a parsable String or any Number.
      for (int i = 0; i < aParameter.aOQ(); i++) {
        if (aParameter.LR(i)) {
          try {
            return Float.parseFloat(aParameter.tJ(i));
          } catch (NumberFormatException nfe) {
            // Not a valid float
          }
        } else if (aParameter.iQ(i) instanceof s dynamicParameter) {
          Object value = dynamicParameter.getValue();
          if (value instanceof String) {
            try {
              return Float.parseFloat((String) value);
            } catch (NumberFormatException nfe) {
              // Not a valid float
            }
          } else if (value instanceof Number) {
            // Other Number types are narrowed to float, e.g. a Double 2.5 gives 2.5f.
            return value instanceof Float ? (Float) value : ((Number) value).floatValue();
          }
        }
      }
    }

    return null;
  }

  /**
   * Returns the stroke color of the given styles
   */
  public static Color getStrokeColor(aT aSymbolizerStrokeProperties) {
    if (aSymbolizerStrokeProperties != null) {
      String color = getStringParameter(aSymbolizerStrokeProperties, "stroke");
      Float opacity = getFloatParameter(aSymbolizerStrokeProperties, "stroke-opacity");
      // Both colour and opacity are required. A colour without an opacity yields null.
      if (color != null && opacity != null) {
        return parseHexColor(color, opacity);
      }
    }
    return null;
  }

  private static String getStringParameter(aT aSymbolizerStrokeProperties, String aParameterName) {

    if (aSymbolizerStrokeProperties == null || aParameterName == null) {
      return null;
    }

    return parseStringValue(aSymbolizerStrokeProperties.QR(aParameterName));
  }

  private static String parseStringValue(au aParameter) {
    // Unlike parseFloatValue, only the first entry is examined. A dynamic value that is neither a
    // String nor a Float gives null.
    if (aParameter != null && aParameter.aOQ() > 0) {
      // first, assume it is just a normal String value
      if (aParameter.LR(0)) {
        return aParameter.tJ(0);
      } else if (aParameter.iQ(0) instanceof s colorDynamicParameter) {
        // Not a String, can it be converted to a String then? E.g. possibly a Float?
        Object color = colorDynamicParameter.getValue();
        if (color instanceof String) {
          return (String) color;
        } else if (color instanceof Float) {
          return color.toString();
        }
      }
    }
    return null;
  }

  private static Color parseHexColor(String color, float aOpacity) {
    // Expects exactly "#RRGGBB", and the first character is not checked. E.g. "#ff8000" with
    // opacity 0.5 gives (255, 128, 0, 127), because the alpha is truncated. Non-hex digits make
    // Integer.parseInt throw NumberFormatException, which propagates.
    if (color != null && color.length() == 7) {
      int[] rgb = new int[3];
      rgb[0] = Integer.parseInt(color.substring(1, 3), 16);
      rgb[1] = Integer.parseInt(color.substring(3, 5), 16);
      rgb[2] = Integer.parseInt(color.substring(5, 7), 16);
      int opacity = (int) (aOpacity * 255.0);
      return new Color(rgb[0], rgb[1], rgb[2], opacity);
    }
    return null;
  }

  /**
   * Returns the fill color of the given styles
   *
   * @param aSymbolizerFillProperties - fill symbolizer
   * @return - Returns color fo fill
   */
  public static Color getFillColor(Z aSymbolizerFillProperties) {
    if (aSymbolizerFillProperties != null) {
      String color = getStringFillParameter(aSymbolizerFillProperties, "fill");
      Float opacity = getFloatFillParameter(aSymbolizerFillProperties, "fill-opacity");
      if (color != null && opacity != null) {
        return parseHexColor(color, opacity);
      }
    }
    return null;
  }

  private static String getStringFillParameter(Z aSymbolizerFillProperties, String aParameterName) {

    if (aSymbolizerFillProperties == null || aParameterName == null) {
      return null;
    }

    return parseStringValue(aSymbolizerFillProperties.QR(aParameterName));
  }

  private static Float getFloatFillParameter(Z aSymbolizerFillProperties, String aParameterName) {
    if (aSymbolizerFillProperties == null || aParameterName == null) {
      return null;
    }

    return parseFloatValue(aSymbolizerFillProperties.QR(aParameterName));
  }

  /**
   * Returns the size of the graphic for a style.
   *
   * @param aSymbolizer - symbolyzer to get the graphic size from
   * @return the graphic size, or <code>null</code> if no size was set
   */
  public static Integer getGraphicSize(G aSymbolizer) {
    // Returns null for any symbolizer that is not an ay.
    if (aSymbolizer instanceof ay) {
      return parseIntegerValue(((ay) aSymbolizer).eUW().eUI());
    }

    return null;
  }

  private static Integer parseIntegerValue(au aParameter) {
    if (aParameter != null) {
      // Same scan as parseFloatValue. "12.5" fails parseInt and is skipped, while a Double 12.5 is
      // truncated to 12.
      for (int i = 0; i < aParameter.aOQ(); i++) {
        if (aParameter.LR(i)) {
          try {
            return Integer.parseInt(aParameter.tJ(i));
          } catch (NumberFormatException nfe) {
            // Not a valid Integer
          }
        } else if (aParameter.iQ(i) instanceof s sizeParameter) {
          Object size = sizeParameter.getValue();
          if (size instanceof String) {
            try {
              return Integer.parseInt((String) size);
            } catch (NumberFormatException nfe) {
              // Not a valid Integer
            }
          } else if (size instanceof Number) {
            return size instanceof Integer ? (Integer) size : ((Number) size).intValue();
          }
        }
      }
    }

    return null;
  }

  private static aT findStrokeProperties(U sldStyle, Class<? extends G> aSymbolizerClass) {
    // Returns the stroke of the first am or aC among the requested symbolizers, or null if there
    // is none.
    for (G symb : getSLDSymbolizers(sldStyle, aSymbolizerClass)) {
      if (symb instanceof am) {
        return ((am) symb).eUR();
      } else if (symb instanceof aC) {
        return ((aC) symb).eUR();
      }
    }
    return null;
  }

  public static String convertColorComponentsToSLDString(Color color) {
    if (color == null) {
      return null;
    }
    // every component is written as two hexadecimal digits
    String red = null;
    // Each component is padded to two lowercase hex digits, e.g. (255, 8, 0) gives "#ff0800".
    // Alpha is dropped here; callers write it separately as an opacity.
    if (color.getRed() == 0) {
      red = "00";
    } else {
      red = Integer.toHexString(color.getRed());
      if (red.length() == 1) {
        red = "0" + red;
      }
    }
    String green = null;
    if (color.getGreen() == 0) {
      green = "00";
    } else {
      green = Integer.toHexString(color.getGreen());
      if (green.length() == 1) {
        green = "0" + green;
      }
    }
    String blue = null;
    if (color.getBlue() == 0) {
      blue = "00";
    } else {
      blue = Integer.toHexString(color.getBlue());
      if (blue.length() == 1) {
        blue = "0" + blue;
      }
    }
    return "#" + red + green + blue;
  }

  private static aq getStrokeMark(aT sldStroke) {
    if (sldStroke != null) {
      ac strokeGraphic = sldStroke.eVi();
      if (strokeGraphic != null) {
        return getFirstMark(strokeGraphic);
      }
    }
    return null;
  }

  private static aq getFirstMark(ac aGraphic) {
    if (aGraphic != null) {
      // Returns the first entry that is a mark, or null if there is none.
      int total = aGraphic.eVx();
      for (int i = 0; i < total; ++i) {
        if (aGraphic.LK(i)) {
          return aGraphic.LN(i);
        }
      }
    }
    return null;
  }

  /**
   * @return True if a value was added, false if none was (because of class mismatch or SLD style)
   */
  public static boolean addStrokeWidth(float aWidth, U sldStyle, Class<? extends G> aSymbolizerClass) {
    // Returns true whenever a stroke was found. The width is also set as the size of the stroke's
    // graphic when it has one.
    aT stroke = findStrokeProperties(sldStyle, aSymbolizerClass);
    if (stroke != null) {
      ac strokeGraphic = stroke.eVi();
      if (strokeGraphic != null) {
        strokeGraphic.r(new au(new s(aWidth)));
      }
      stroke.a("stroke-width", new au(new s(aWidth)));
      return true;
    }
    return false;
  }

  public static boolean addFillStyle(Color newColor, U sldStyle, Class<? extends G> aSymbolizerClass) {
    List<? extends G> symbolizers = getSLDSymbolizers(sldStyle, aSymbolizerClass);
    boolean changedValue = false;
    // The result is true if the fill was set on any aC, which needs newColor not to be null.
    for (G sldSymbolizer : symbolizers) {
      if (sldSymbolizer instanceof aC && newColor != null) {
        aC polygonSymb = (aC) sldSymbolizer;
        Z fill = polygonSymb.eUM();
        if (fill != null) {
          fill.a("fill", new au(SLDStyleUtil.convertColorComponentsToSLDString(newColor)));
          fill.a("fill-opacity", new au(new s(newColor.getAlpha() / 255f)));
        } else {
          // A polygon symbolizer without a fill gets a new one, so the colour is never silently
          // dropped.
          fill = new Z(null, new au(SLDStyleUtil.convertColorComponentsToSLDString(newColor)), new au(new s(newColor.getAlpha() / 255f)));
          polygonSymb.c(fill);
        }
        changedValue = true;
      }
    }
    return changedValue;
  }

  /**
   * Sets the given graphic size on all symbolizers of the given class
   * in the selected style that have a graphic size (point symb)
   *
   * @param sldStyles    the style to update
   * @param graphicSize  the graphic size to set
   * @param aSymbolizerClass the SLD symbolizer class to update
   */
  public static void setGraphicSize(U sldStyles, int graphicSize, Class<? extends G> aSymbolizerClass) {
    // Updates every ay symbolizer, unlike getGraphicSize, which reads only the first.
    List<? extends G> symbolizers = getSLDSymbolizers(sldStyles, aSymbolizerClass);
    for (G sldSymbolizer : symbolizers) {
      if (sldSymbolizer instanceof ay) {
        ay pointSymbolizer = (ay) sldSymbolizer;
        pointSymbolizer.eUW().r(new au(new s(graphicSize)));
      }
    }
  }

  static U findStyleForType(TLcdDataType aDataType, com.luciad.lucy.map.e.a aLayer) {
    // The layer is searched by full type name first. The fallback applies only to types assignable
    // to bjw, and the result can still be null.
    U sldStyle = aLayer.FH(aDataType.getName());
    if (sldStyle == null && com.luciad.format.aixm51.model.b.bjw.isAssignableFrom(aDataType)) {
      sldStyle = com.luciad.format.aixm51.view.gxy.b.X(aDataType);
    }
    return sldStyle;
  }

  public static com.luciad.lucy.map.e.a getSLDLayerStyle(com.luciad.view.s aLayer, com.luciad.lucy.map.k aLayerStyleSource) {
    return asStyleLayer(aLayerStyleSource.n(aLayer));
  }

  static com.luciad.lucy.map.e.a asStyleLayer(com.luciad.lucy.map.i aLayer) {
    return aLayer instanceof com.luciad.lucy.map.e.a ? (com.luciad.lucy.map.e.a) aLayer : null;
  }

}
