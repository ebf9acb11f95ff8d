// Stand-in for the framework's default ("ICAO") styling of AIXM 5.1 features.
package com.luciad.format.aixm51.view.gxy;

import com.luciad.datamodel.TLcdDataType;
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
import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.shape.shape2D.LonLatPolygon;
import com.luciad.shape.shape2D.LonLatPolyline;
import com.luciad.shape.shape2D.LonLatShape;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A feature type's default style paints each kind of geometry its features have: areas get a
 * polygon symbolizer, lines a line symbolizer and points a point symbolizer, together in one
 * composite rule. The AIXM format tells this class the geometry of the features it shows.
 */
public final class b {

  private static final String AREA_COLOR = "#1f5fbf";
  private static final String LINE_COLOR = "#3f7f3f";
  private static final String POINT_COLOR = "#bf1f5f";

  private static final Map<TLcdDataType, Set<Class<? extends LonLatShape>>> fGeometryClasses = new ConcurrentHashMap<>();

  private b() {
  }

  /**
   * Records the kind of geometry a feature of the type has; a type keeps every kind seen.
   */
  public static void registerGeometry(TLcdDataType aFeatureType, LonLatShape aGeometry) {
    fGeometryClasses.computeIfAbsent(aFeatureType, aType -> ConcurrentHashMap.newKeySet()).add(aGeometry.getClass());
  }

  /**
   * The default style of the feature type, with a symbolizer per kind of geometry (areas, lines,
   * points, in that order), or null for a type whose features have no geometry.
   */
  public static U X(TLcdDataType aFeatureType) {
    Set<Class<? extends LonLatShape>> geometryClasses = fGeometryClasses.getOrDefault(aFeatureType, Set.of());
    List<G> symbolizers = new ArrayList<>();
    if (geometryClasses.contains(LonLatPolygon.class)) {
      symbolizers.add(new aC(stroke(AREA_COLOR, "2"), fill(AREA_COLOR, "0.25")));
    }
    if (geometryClasses.contains(LonLatPolyline.class)) {
      symbolizers.add(new am(stroke(LINE_COLOR, "2")));
    }
    if (geometryClasses.contains(LonLatPoint.class)) {
      aq mark = new aq("circle");
      mark.c(fill(POINT_COLOR, "1"));
      mark.e(stroke(POINT_COLOR, "1"));
      ac graphic = new ac();
      graphic.rE(mark);
      graphic.r(new au("10"));
      symbolizers.add(new ay(graphic));
    }
    if (symbolizers.isEmpty()) {
      return null;
    }
    aJ rules = aJ.composite(List.of(new aJ(symbolizers)));
    return new U(null, aFeatureType.getName(), List.of(rules));
  }

  private static aT stroke(String aColor, String aWidth) {
    aT stroke = new aT();
    stroke.a("stroke", new au(aColor));
    stroke.a("stroke-opacity", new au("1"));
    stroke.a("stroke-width", new au(aWidth));
    return stroke;
  }

  private static Z fill(String aColor, String aOpacity) {
    return new Z(null, new au(aColor), new au(aOpacity));
  }
}
