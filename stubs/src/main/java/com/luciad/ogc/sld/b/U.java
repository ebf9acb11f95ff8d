// Stand-in for the framework's SLD FeatureTypeStyle: a named list of rules for one feature type.
package com.luciad.ogc.sld.b;

import java.util.ArrayList;
import java.util.List;

public class U implements Cloneable {

  private String fName;
  private final String fFeatureTypeName;
  private List<aJ> fRules;

  /**
   * @param aName            the style's name, or null
   * @param aFeatureTypeName the name of the feature type the style applies to, or null
   * @param aRules           the rules, in order
   */
  public U(String aName, String aFeatureTypeName, List<aJ> aRules) {
    fName = aName;
    fFeatureTypeName = aFeatureTypeName;
    fRules = new ArrayList<>(aRules);
  }

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  /**
   * The feature-type name, independent of {@link #getName()}; lookups by feature type use this.
   */
  public String getFeatureTypeName() {
    return fFeatureTypeName;
  }

  public int diJ() {
    return fRules.size();
  }

  public aJ AL(int aIndex) {
    return fRules.get(aIndex);
  }

  /**
   * A deep copy: rules, symbolizers, strokes, fills and graphics are copied.
   */
  @Override
  public U clone() {
    try {
      U clone = (U) super.clone();
      clone.fRules = new ArrayList<>();
      for (aJ rule : fRules) {
        clone.fRules.add(rule.clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
