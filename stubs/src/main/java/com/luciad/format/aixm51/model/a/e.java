// Stand-in for the framework's AIXM 5.1 feature.
package com.luciad.format.aixm51.model.a;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.aq;
import com.luciad.shape.Q;
import com.luciad.shape.i;
import com.luciad.shape.shape2D.LonLatShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A feature: a data object holding its time slices ({@link n}) in the collection property
 * "timeSlice". Its geometry is that of its first time slice that has one. It is a shape (L, h)
 * itself, so that the map and the layer tree treat it as one.
 */
public class e extends TLcdDataObject implements r, LonLatShape {

  private static final TimeSliceAccessor CURRENT_TIME_SLICE = new TimeSliceAccessor() {
    public n a(r aFeature) {
      long now = System.currentTimeMillis();
      n current = null;
      n latest = null;
      for (n timeSlice : timeSlicesOf(aFeature)) {
        Q bounds = timeSlice.getTimeBounds();
        if (latest == null || bounds.getBeginTime() >= latest.getTimeBounds().getBeginTime()) {
          latest = timeSlice;
        }
        if (bounds.getBeginTime() <= now && now < bounds.getEndTime()
            && (current == null || bounds.getBeginTime() >= current.getTimeBounds().getBeginTime())) {
          current = timeSlice;
        }
      }
      return current != null ? current : latest;
    }
  };

  public e(TLcdDataType aDataType) {
    super(aDataType);
  }

  /**
   * The number of time slices.
   */
  public int aB() {
    return timeSlicesOf(this).size();
  }

  /**
   * Time slice {@code aIndex} (an {@link n}).
   */
  public Object ac(int aIndex) {
    return timeSlicesOf(this).get(aIndex);
  }

  /**
   * The time slices, in document order.
   */
  public List<n> nn() {
    return timeSlicesOf(this);
  }

  public TimeSliceAccessor nH() {
    return CURRENT_TIME_SLICE;
  }

  /**
   * The geometry of the first time slice that has one, or null; use it for picking.
   */
  public LonLatShape getGeometry() {
    for (n timeSlice : timeSlicesOf(this)) {
      if (timeSlice.getGeometry() != null) {
        return timeSlice.getGeometry();
      }
    }
    return null;
  }

  /**
   * The bounds of the geometry, or null for a feature without geometry.
   */
  public i getBounds() {
    LonLatShape geometry = getGeometry();
    return geometry == null ? null : geometry.getBounds();
  }

  /**
   * Whether the geometry touches the given lon/lat point; false without geometry.
   */
  public boolean contains2D(double aLon, double aLat, double aTolerance) {
    LonLatShape geometry = getGeometry();
    return geometry != null && geometry.contains2D(aLon, aLat, aTolerance);
  }

  @Override
  public String toString() {
    Object identifier = getValue(aq.IDENTIFIER_PROPERTY);
    return getDataType().getDisplayName() + (identifier == null ? "" : " " + identifier);
  }

  private static List<n> timeSlicesOf(r aFeature) {
    TLcdDataProperty property = aFeature.getDataType().getProperty("timeSlice");
    if (property == null) {
      return Collections.emptyList();
    }
    List<n> timeSlices = new ArrayList<>();
    for (Object timeSlice : (List<?>) aFeature.getValue(property)) {
      if (timeSlice instanceof n) {
        timeSlices.add((n) timeSlice);
      }
    }
    return timeSlices;
  }
}
