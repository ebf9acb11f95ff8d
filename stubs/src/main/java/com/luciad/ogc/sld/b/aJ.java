// Stand-in for the framework's SLD rule: a list of symbolizers, or a composite rule of child rules.
package com.luciad.ogc.sld.b;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * As a data object a rule is of type "RuleType"; a composite rule is of type "CompositeRuleType"
 * and its property "Rule" holds its child rules (an {@code ArrayList}).
 */
public class aJ implements Cloneable, ILcdDataObject {

  private static final TLcdDataModel SLD_MODEL = new TLcdDataModel("http://www.opengis.net/sld");
  private static final TLcdDataType RULE_TYPE = SLD_MODEL.createType("RuleType", null);
  private static final TLcdDataType COMPOSITE_RULE_TYPE = SLD_MODEL.createType("CompositeRuleType", RULE_TYPE);
  private static final TLcdDataProperty RULE_PROPERTY = COMPOSITE_RULE_TYPE.addProperty("Rule", RULE_TYPE, true);

  private List<G> fSymbolizers;
  private ArrayList<aJ> fChildRules;

  public aJ(List<? extends G> aSymbolizers) {
    fSymbolizers = new ArrayList<>(aSymbolizers);
  }

  /**
   * A composite rule: its own symbolizers are empty, its child rules hold them.
   */
  public static aJ composite(List<aJ> aChildRules) {
    aJ rule = new aJ(List.of());
    rule.fChildRules = new ArrayList<>(aChildRules);
    return rule;
  }

  public int eVZ() {
    return fSymbolizers.size();
  }

  public G LU(int aIndex) {
    return fSymbolizers.get(aIndex);
  }

  public TLcdDataType getDataType() {
    return fChildRules == null ? RULE_TYPE : COMPOSITE_RULE_TYPE;
  }

  public Object getValue(TLcdDataProperty aProperty) {
    return getValue(aProperty.getName());
  }

  /**
   * "Rule": the child rules of a composite rule; null for any other property or a plain rule.
   */
  public Object getValue(String aPropertyName) {
    return RULE_PROPERTY.getName().equals(aPropertyName) ? fChildRules : null;
  }

  /**
   * Rules are read-only data objects.
   */
  public void setValue(TLcdDataProperty aProperty, Object aValue) {
    throw new UnsupportedOperationException("A rule's properties are read-only");
  }

  @Override
  public aJ clone() {
    try {
      aJ clone = (aJ) super.clone();
      clone.fSymbolizers = new ArrayList<>();
      for (G symbolizer : fSymbolizers) {
        clone.fSymbolizers.add(symbolizer.clone());
      }
      if (fChildRules != null) {
        clone.fChildRules = new ArrayList<>();
        for (aJ child : fChildRules) {
          clone.fChildRules.add(child.clone());
        }
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
