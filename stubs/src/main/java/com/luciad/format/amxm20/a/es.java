// Stand-in for the framework's AMXM 2.0 model descriptor.
package com.luciad.format.amxm20.a;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ModelDescriptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class es extends ModelDescriptor implements com.luciad.model.e {

  /**
   * The type name of AMXM 2.0 models.
   */
  public static final String TYPE_NAME = "AMXM20";

  private String fTypeName = TYPE_NAME;
  private final TLcdDataModel fDataModel;
  private final Set<TLcdDataType> fModelElementTypes;

  public es(String aSourceName, String aDisplayName, TLcdDataModel aDataModel, Set<TLcdDataType> aModelElementTypes) {
    super(aSourceName, TYPE_NAME, aDisplayName);
    fDataModel = aDataModel;
    fModelElementTypes = Collections.unmodifiableSet(new LinkedHashSet<>(aModelElementTypes));
  }

  public String getTypeName() {
    return fTypeName;
  }

  public void setTypeName(String aTypeName) {
    fTypeName = aTypeName;
  }

  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  /**
   * The data types of the model's elements.
   */
  public Set<TLcdDataType> getModelElementTypes() {
    return fModelElementTypes;
  }
}
