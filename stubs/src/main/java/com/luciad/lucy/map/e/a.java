// Stand-in for the framework's SLD layer style: one SLD FeatureTypeStyle per feature type.
package com.luciad.lucy.map.e;

import com.luciad.lucy.map.i;
import com.luciad.ogc.sld.b.U;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A layer's styles, found by the name of the feature type they style. It starts empty: the layer
 * is then painted in its format's default style.
 */
public class a implements i {

  private final List<U> fStyles = new ArrayList<>();

  /**
   * The feature type styles. Adding one replaces the style of the same feature type.
   */
  private final Collection<U> fStyleCollection = new AbstractCollection<U>() {
    @Override
    public boolean add(U aStyle) {
      synchronized (fStyles) {
        fStyles.removeIf(style -> Objects.equals(style.getFeatureTypeName(), aStyle.getFeatureTypeName()));
        return fStyles.add(aStyle);
      }
    }

    @Override
    public Iterator<U> iterator() {
      synchronized (fStyles) {
        return new ArrayList<>(fStyles).iterator();
      }
    }

    @Override
    public boolean remove(Object aStyle) {
      synchronized (fStyles) {
        return fStyles.remove(aStyle);
      }
    }

    @Override
    public int size() {
      synchronized (fStyles) {
        return fStyles.size();
      }
    }
  };

  public Collection<U> dbe() {
    return fStyleCollection;
  }

  /**
   * The style of the feature type with the given name, or null.
   */
  public U FH(String aFeatureTypeName) {
    synchronized (fStyles) {
      for (U style : fStyles) {
        if (Objects.equals(style.getFeatureTypeName(), aFeatureTypeName)) {
          return style;
        }
      }
      return null;
    }
  }
}
