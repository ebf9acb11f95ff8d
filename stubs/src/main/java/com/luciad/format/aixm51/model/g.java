// Stand-in for the framework's AIXM 5.1 model descriptor.
package com.luciad.format.aixm51.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ModelDescriptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class g extends ModelDescriptor implements com.luciad.model.e {

  private final Set<TLcdDataType> fModelElementTypes;

  public g(String aSourceName, String aTypeName, String aDisplayName, Set<TLcdDataType> aModelElementTypes) {
    super(aSourceName, aTypeName, aDisplayName);
    fModelElementTypes = Collections.unmodifiableSet(new LinkedHashSet<>(aModelElementTypes));
  }

  public TLcdDataModel getDataModel() {
    return b.getDataModel();
  }

  /**
   * The data types of the model's elements (for a dataset: all its feature types).
   */
  public Set<TLcdDataType> getModelElementTypes() {
    return fModelElementTypes;
  }
}
